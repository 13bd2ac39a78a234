/*
 * Status callbacks from FileDownloader; onPause also carries each progress update.
 */
package com.privilin.download;

public interface DownloadListener {

	void onStart(DownloadTask task);

	void onPause(DownloadTask task);

	void onError(DownloadTask task);

	void onComplete(DownloadTask downloadTask);

}
