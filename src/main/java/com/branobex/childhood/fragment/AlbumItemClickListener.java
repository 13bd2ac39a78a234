/*
 * Opens the album detail screen for a tapped album cell, passing along the RadioInfo stored as the
 * tag of that cell's icon view.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumActivity activity;

	AlbumItemClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view,
			int position, long id) {
		ImageView iconImage = (ImageView) view.findViewById(
				R.id.album_item_icon);
		// The item comes from the icon view's tag, not from the adapter by position, so a cell
		// whose icon has no tag sends a null extra.
		RadioInfo radioInfo = (RadioInfo) iconImage.getTag();
		Intent intent = new Intent();
		// The receiving screen can find the object only under this exact key.
		intent.putExtra("raidoinfo", radioInfo);
		intent.setClass(this.activity, AlbumDetailActivity.class);
		this.activity.startActivity(intent);
	}
}
