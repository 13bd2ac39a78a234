package com.branobex.childhood.fragment;

import com.privilin.app.request.ResponseParser;
import com.branobex.childhood.R;

class DetailPlayerFavListener implements com.privilin.app.request.ResponseCallback {
	final DetailPlayerActivity activity;

	DetailPlayerFavListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Switches the favourite button image to match the server's reply.
	 */
	@Override
	public void onResponse(ResponseParser responseParser) {
		// A true flagValue shows player_cancle_fav; false shows player_fav.
		boolean arg1 = responseParser.flagValue;
		if (arg1) {
			this.activity.favImage.setImageResource(R.drawable.player_cancle_fav);
		} else {
			this.activity.favImage.setImageResource(R.drawable.player_fav);
		}
	}
}
