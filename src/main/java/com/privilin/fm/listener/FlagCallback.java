/*
 * Posts a message with what 1041 and obj Boolean true to the Handler only when the response
 * reports orderCompleted; a false result sends nothing.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class FlagCallback implements ResponseCallback {

	private Handler handler;
	
	public FlagCallback(Handler handler) {
		this.handler = handler;
	}
	@Override
	public void onResponse(ResponseParser response) {
		boolean flag = response.orderCompleted;
		if (flag) {
			Message msg = Message.obtain();
			msg.what = 1041;
			msg.obj = flag;
			handler.sendMessage(msg);
		}
	}

}
