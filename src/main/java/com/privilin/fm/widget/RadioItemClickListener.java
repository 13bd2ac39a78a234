/*
 * Opens the radio detail screen for a tapped row. It sends the row's RadioInfo, the current tab
 * and the page title, and uses the list view's request code so the activity can recognise the
 * result.
 */
package com.privilin.fm.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity;

class RadioItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryRequestMoreListView owner;

	RadioItemClickListener(CategoryRequestMoreListView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ImageView icon = (ImageView) view.findViewById(R.id.album_img);
		// The RadioInfo is read from the tag on the row's album image, not from the row view
		// itself.
		RadioInfo radioInfo = (RadioInfo) icon.getTag();
		Intent intent = new Intent();
		// The detail activity has to read these extras under exactly these keys.
		intent.putExtra("raidoinfo", radioInfo);
		intent.putExtra("curpage", this.owner.parent.currentTab);
		intent.putExtra("tit_name", this.owner.parent.title);
		intent.setClass(owner.activity,
				CategoryRequestMoreDetailActivity.class);
		// The owning list's requestCode, 80 by default, is what onActivityResult receives.
		this.owner.activity.startActivityForResult(intent, owner.requestCode);
	}
}
