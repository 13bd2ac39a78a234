/*
 * Posts the response's cancelStatus to the Handler as what 1018 on every response, including when
 * that string is null.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class StringCallback implements ResponseCallback {

	Handler handler;

	public StringCallback(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onResponse(ResponseParser response) {
		String title = response.cancelStatus;
		Message msg = Message.obtain();
		msg.what = 1018;
		msg.obj = title;
		handler.sendMessage(msg);
	}

}
