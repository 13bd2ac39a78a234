package com.branobex.childhood.fragment;

import android.view.View;

import com.branobex.childhood.R;

/**
 * Flips the album's favourite state and icon at once, then sends the collect or cancel request.
 */
class FavoriteClickListener implements View.OnClickListener {
	final CategoryRequestMoreDetailActivity activity;

	FavoriteClickListener(CategoryRequestMoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.radioInfo.isCollect()) {
			activity.radioInfo.setCollect(false);
			activity.favButton.setImageResource(R.drawable.common_nor_fav);
			activity.removeFavorite(activity.radioInfo);
		} else {
			activity.radioInfo.setCollect(true);
			activity.favButton.setImageResource(R.drawable.common_fav);
			activity.addFavorite(activity.radioInfo);
		}
	}
}
