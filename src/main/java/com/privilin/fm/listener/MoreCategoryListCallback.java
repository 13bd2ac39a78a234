/*
 * Posts the response's categoryMoreList to the given Handler as a message with what 1031; a null
 * list sends nothing, while an empty list is still posted.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class MoreCategoryListCallback implements ResponseCallback {

	private Handler handler;
	
	public MoreCategoryListCallback(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		if (response.categoryMoreList != null) {
			Message msg = Message.obtain();
			msg.what = 1031;
			msg.obj = response.categoryMoreList;
			handler.sendMessage(msg);
		}
	}

}
