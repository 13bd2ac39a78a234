/*
 * Opens the detail screen for a tapped favorite. Only rows whose tag is a FavViewHolder count. The
 * RadioInfo is read from the tag of the row's image view, flagged as collected, and passed with
 * the row position to CategoryRequestMoreDetailActivity, which is started for a result with
 * request code 0.
 */
package com.privilin.fm.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.privilin.app.entity.RadioInfo;
import com.privilin.fm.adapter.FavViewHolder;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity;

class FavoritesItemClickListener implements AdapterView.OnItemClickListener {
	final FavoritesLayout owner;

	FavoritesItemClickListener(FavoritesLayout owner) {
		super();
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		if (view.getTag() instanceof FavViewHolder) {
			RadioInfo radio = ((RadioInfo) ((ImageView) view
					.findViewById(R.id.fav_album_item_img)).getTag());
			Intent intent = new Intent(this.owner.activity,
					CategoryRequestMoreDetailActivity.class);
			// A row whose image carries no RadioInfo tag is ignored.
			if (radio != null) {
				// Any radio opened from this list is sent with its collected flag set.
				if (!radio.isCollect()) {
					radio.setCollect(true);
				}
				intent.putExtra("raidoinfo", radio);
				intent.putExtra("position", position);
				this.owner.activity.startActivityForResult(intent, 0);
			}
		}
	}

}
