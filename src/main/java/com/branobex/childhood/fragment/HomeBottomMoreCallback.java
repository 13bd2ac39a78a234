/*
 * Forwards the server's home "more" items to the given handler as message 94.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseParser;

class HomeBottomMoreCallback implements com.privilin.app.request.ResponseCallback {
	private Handler handler;
	final HomeBottomMoreActivity activity;

	public HomeBottomMoreCallback(HomeBottomMoreActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;

	}

	@Override
	public void onResponse(ResponseParser responseParser) {
		// Message.obtain takes a message from the pool. The what value 94 must match the case in
		// the receiving handler.
		Message message = Message.obtain();
		message.what = 94;
		message.obj = responseParser.homeMoreItems;

		handler.sendMessage(message);

	}
}
