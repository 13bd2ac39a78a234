/*
 * Implements ResponseCallback for DetailPlayerActivity and keeps a reference to that activity for
 * as long as the callback object lives.
 */
package com.branobex.childhood.fragment;

import com.privilin.app.request.ResponseParser;

class DetailPlayerFavToggleListener implements com.privilin.app.request.ResponseCallback {
	final DetailPlayerActivity activity;

	DetailPlayerFavToggleListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Responses delivered to this callback are discarded.
	 */
	@Override
	public void onResponse(ResponseParser responseParser) {
	}
}
