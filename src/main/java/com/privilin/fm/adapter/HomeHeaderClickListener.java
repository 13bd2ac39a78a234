/*
 * Opens CategoryRequestMoreDetailActivity for a tapped banner page. It passes the RadioInfo stored
 * as the page's tag and starts the activity from the adapter's context.
 */
package com.privilin.fm.adapter;

import android.content.Intent;
import android.view.View;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity;

class HomeHeaderClickListener implements View.OnClickListener {
	final HomeHeaderAdapter adapter;

	HomeHeaderClickListener(HomeHeaderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		RadioInfo info = (RadioInfo) v.getTag();

		Intent intent = new Intent(adapter.context, CategoryRequestMoreDetailActivity.class);
		// The receiving activity must read this exact key, spelled "raidoinfo".
		intent.putExtra("raidoinfo", info);
		adapter.context.startActivity(intent);
	}

}
