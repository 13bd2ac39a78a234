/*
 * Posts the response's itemList to the given Handler as a message with what 1015; both a null list
 * and an empty list are dropped without a message.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

import java.util.ArrayList;

public class ItemListCallback implements ResponseCallback {

	Handler handler;

	public ItemListCallback(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onResponse(ResponseParser response) {
		ArrayList list = response.itemList;
		if (list != null && list.size() > 0) {
			Message msg = Message.obtain();
			msg.what = 1015;
			msg.obj = list;
			handler.sendMessage(msg);
		}
	}

}
