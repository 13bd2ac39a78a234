/*
 * Delete-button handler for a favourite row; it opens the confirmation dialog for its position and
 * does nothing once the list is empty.
 */
package com.privilin.fm.adapter;

import android.view.View;

/**
 * 确定删除
 */
class ConfirmDeleteListener implements View.OnClickListener {
	final FavAdapter adapter;
	private final int position;

	ConfirmDeleteListener(FavAdapter favAdapter, int position) {
		this.adapter = favAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.items.size() > 0) {
			adapter.confirmDelete(position);
		}
	}
}
