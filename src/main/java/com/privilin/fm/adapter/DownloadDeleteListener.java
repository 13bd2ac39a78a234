/*
 * Click handler on a downloading row's delete area that carries the row's DownloadTask and opens
 * DownloadingAdapter.confirmDelete for it; nothing is removed until the dialog is confirmed.
 */
package com.privilin.fm.adapter;

import android.view.View;

import com.privilin.download.DownloadTask;

class DownloadDeleteListener implements View.OnClickListener{

	final DownloadingAdapter adapter;
	private final DownloadTask task;
	
	DownloadDeleteListener(DownloadingAdapter adapter, DownloadTask task)
	{
		this.adapter =adapter;
		this.task=task;
	}
	
	@Override
	public void onClick(View v) {
		adapter.confirmDelete(task);
	}
}
