/*
 * Collects the context and the worker thread count (default 1) for DownloadManager; build throws
 * IllegalArgumentException until setContext has supplied a non-null context.
 */
package com.privilin.download;

import android.content.Context;

public class DownloadManagerBuilder {
	
	int threadCount = 1;
	Context context;

	public DownloadManager build() {
		if (context == null)
			throw new IllegalArgumentException();

		return new DownloadManager(this);
	}

	public DownloadManagerBuilder setThreadCount(int threadCount) {
		this.threadCount = threadCount;
		return this;
	}

	public DownloadManagerBuilder setContext(Context context) {
		this.context = context;
		return this;
	}

}
