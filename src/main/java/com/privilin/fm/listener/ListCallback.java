/*
 * Posts the response's resultList to the given Handler as a message with what 1022, but only when
 * that list is non-null and holds at least one entry.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class ListCallback implements ResponseCallback {

	private Handler handler;
	
	public ListCallback(Handler handler) {
		this.handler = handler;
	}
	@Override
	public void onResponse(ResponseParser response) {
		if (response.resultList != null && response.resultList.size() > 0) {
			Message msg = Message.obtain();
			msg.what = 1022;
			msg.obj = response.resultList;
			handler.sendMessage(msg);
		}
	}

}
