/*
 * Positive-button handler of the delete dialog: posts the chosen favourite to the adapter's
 * handler, then removes it from the list and redraws.
 */
package com.privilin.fm.adapter;

import android.content.DialogInterface;
import android.os.Message;

/**
 * dialog 删除事件
 */
class ConfirmDeleteAction implements DialogInterface.OnClickListener {
	final FavAdapter adapter;
	private final int position;

	ConfirmDeleteAction(FavAdapter favAdapter, int position) {
		this.adapter = favAdapter;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Message msg = Message.obtain();
		msg.what = 1024;
		// Read before the removal below; afterwards the same index would name the next item.
		msg.obj = adapter.items.get(position);
		adapter.handler.sendMessage(msg);
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
	}

}
