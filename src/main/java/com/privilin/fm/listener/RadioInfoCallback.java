/*
 * Posts the response's radioInfo to the given Handler as a message with what 1028; nothing is sent
 * when that info is null.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class RadioInfoCallback implements ResponseCallback {

	private Handler handler;
	
	public RadioInfoCallback(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		if (response.radioInfo != null) {
			Message msg = Message.obtain();
			msg.what = 1028;
			msg.obj = response.radioInfo;
			handler.sendMessage(msg);
		}
	}

}
