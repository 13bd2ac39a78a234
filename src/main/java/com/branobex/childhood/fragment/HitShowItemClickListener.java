/*
 * Opens the category list screen for a tapped hot category and passes that item's album list URL
 * as "url".
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RadioInfo;

class HitShowItemClickListener implements AdapterView.OnItemClickListener {
	final HitShowFragment fragment;

	HitShowItemClickListener(HitShowFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this.fragment.getActivity(),
                CategoryRequestMoreActivity.class);
		// The item is found by position in the adapter's items, so those items must be RadioInfo
		// and in the same order the grid shows.
		intent.putExtra("url",
				((RadioInfo) this.fragment.adapter.items.get(position)).getAlbumListUrl());
		this.fragment.startActivity(intent);
	}
}
