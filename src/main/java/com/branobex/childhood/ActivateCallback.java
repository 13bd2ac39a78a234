/*
 * Receives the reply to the user activation request that the main activity posts, and its handler
 * does nothing with the response.
 */
package com.branobex.childhood;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

class ActivateCallback implements ResponseCallback {
	
	final MainFragmentActivity activity;

	ActivateCallback(MainFragmentActivity mainfragmentactivity) {
		activity = mainfragmentactivity;
	}

	@Override
	public void onResponse(ResponseParser response) {
	}
}
