/*
 * Forwards the live category list from a network response to a Handler as message 1025, which
 * LiveListHandler reads to build the city and channel lists.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

/**
 * 直播入口频道列表回调
 */
class LiveListDataCallback implements ResponseCallback {
	
	final CategoryCommLiveActivity categoryCommLiveActivity;
	
	Handler handler;

	public LiveListDataCallback(CategoryCommLiveActivity categoryCommLiveActivity, Handler handler) {
		this.categoryCommLiveActivity = categoryCommLiveActivity;
		this.handler = handler;
	}

	@Override
	public void onResponse(ResponseParser response) {
		// obtain takes a message from Android's message pool instead of allocating a new one.
		Message message = Message.obtain();
		message.what = 1025;
		// The list is passed on as it is, so a null list reaches the handler unchanged.
		message.obj = response.liveCategoryList;
		handler.sendMessage(message);
	}
}
