/*
 * Click handler on a finished download's delete icon that carries the row's DownloadTask and opens
 * DownloadedAdapter.confirmDelete for it; deletion waits for the dialog.
 */
package com.privilin.fm.adapter;

import android.view.View;

import com.privilin.download.DownloadTask;

class DownloadedDeleteListener implements View.OnClickListener{

	final DownloadedAdapter adapter;
	private final DownloadTask task;
	
	DownloadedDeleteListener(DownloadedAdapter adapter, DownloadTask task)
	{
		this.adapter=adapter;
		this.task=task;
	}
	
	@Override
	public void onClick(View v) {
		adapter.confirmDelete(task);
	}
}
