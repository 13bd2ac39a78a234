/*
 * Prepends a just-completed DownloadTask, sent as message 4, to its DownloadedPage's list and
 * shows the list instead of the empty message.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.privilin.download.DownloadTask;

class DownloadedPageHandler extends Handler {
	final DownloadedPage owner;

	DownloadedPageHandler(DownloadedPage owner) {
		super();
		this.owner = owner;
	}

	public void handleMessage(Message message) {
		this.owner.currentTask = ((DownloadTask) message.obj);
		switch (message.what) {
		case 4:
			this.owner.emptyView.setVisibility(View.INVISIBLE);
			this.owner.listView.setVisibility(View.VISIBLE);
			// Inserting at index 0 keeps the list newest first, matching refresh's descending
			// timestamp order.
			this.owner.downloads.add(0, this.owner.currentTask);
			this.owner.adapter.notifyDataSetChanged();
			break;
		}
	}
}
