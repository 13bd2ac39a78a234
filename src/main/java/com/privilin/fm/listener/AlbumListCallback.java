/*
 * Posts the response's albumList to the given Handler as a message with what 1029; nothing is sent
 * when the list is null, while an empty list is still posted.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class AlbumListCallback implements ResponseCallback {

	private Handler handler;
	
	public AlbumListCallback(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		if (response.albumList != null) {
			Message msg = Message.obtain();
			msg.what = 1029;
			msg.obj = response.albumList;
			handler.sendMessage(msg);
		}
	}

}
