/*
 * Deletes a FavouritesAdapter row at once, with no dialog, after sending the item's id as a string
 * in a what=1024 message to the adapter's handler.
 */
package com.privilin.fm.adapter;

import android.os.Message;
import android.view.View;

import com.privilin.app.entity.RadioInfo;

/**
 * 删除事件监听器
 */
class DeleteClickListener implements View.OnClickListener {
	final FavouritesAdapter adapter;
	private final int position;

	DeleteClickListener(FavouritesAdapter favouritesAdapter, int position) {
		this.adapter = favouritesAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.items.size() > 0) {
			Message msg = Message.obtain();
			msg.what = 1024;
			// ConfirmDeleteAction sends the whole RadioInfo under the same code, so the handlers
			// of the two adapters receive different object types.
			msg.obj = String.valueOf(((RadioInfo) adapter.items.get(position)).getId());
			adapter.handler.sendMessage(msg);
			this.adapter.items.remove(position);
			this.adapter.notifyDataSetChanged();
		}
	}
}
