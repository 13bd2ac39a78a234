/*
 * Opens the detail player for any tapped item. Position and view are not used, so every row opens
 * the same screen with no extras.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HomeBottomMoreItemClickListener implements AdapterView.OnItemClickListener {
	final HomeBottomMoreActivity activity;

	HomeBottomMoreItemClickListener(HomeBottomMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

        	Intent intent = new Intent();
			intent.setClass(this.activity, DetailPlayerActivity.class);
			this.activity.startActivity(intent);

	}
}
