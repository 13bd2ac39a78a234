package com.branobex.childhood.fragment;

import com.privilin.app.request.ResponseParser;
import com.branobex.childhood.R;

class DetailPlayerFavListener implements com.privilin.app.request.ResponseCallback {
	final DetailPlayerActivity activity;

	DetailPlayerFavListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets the favourite flag, which the toggle reads, and the button image from the server's reply.
	 */
	@Override
	public void onResponse(ResponseParser responseParser) {
		// A true collected flag shows player_cancle_fav; false shows player_fav.
		boolean isFav = responseParser.collected;
		this.activity.radioInfo.setCollect(isFav);
		if (isFav) {
			this.activity.favImage.setImageResource(R.drawable.player_cancle_fav);
		} else {
			this.activity.favImage.setImageResource(R.drawable.player_fav);
		}
	}
}
