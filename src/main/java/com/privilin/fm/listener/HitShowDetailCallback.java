/*
 * Posts the response's hitShowDetail to the given Handler as a message with what 1023; nothing is
 * sent when that detail is null.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class HitShowDetailCallback implements ResponseCallback {

	private Handler handler;
	
	public HitShowDetailCallback(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		if (response.hitShowDetail != null) {
			Message msg = Message.obtain();
			msg.what = 1023;
			msg.obj = response.hitShowDetail;
			handler.sendMessage(msg);
		}
	}

}
