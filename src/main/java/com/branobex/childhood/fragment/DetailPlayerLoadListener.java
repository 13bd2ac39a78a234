package com.branobex.childhood.fragment;

import com.privilin.app.request.ResponseParser;

class DetailPlayerLoadListener implements com.privilin.app.request.ResponseCallback {
	final DetailPlayerActivity activity;

	DetailPlayerLoadListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Responses delivered to this callback are discarded.
	 */
	@Override
	public void onResponse(ResponseParser responseParser) {
	}
}
