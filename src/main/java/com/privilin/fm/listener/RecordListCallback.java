/*
 * Posts the response's recordList to the owner FavoritesLayout's handler as a message with what
 * 100112; a null list sends nothing, while an empty list is still posted.
 */
package com.privilin.fm.listener;

import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;
import com.privilin.fm.widget.FavoritesLayout;

import java.util.ArrayList;

public class RecordListCallback implements ResponseCallback {

	FavoritesLayout owner;
	
	public RecordListCallback(FavoritesLayout owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		ArrayList list = response.recordList;
		if (list != null) {
			Message msg = Message.obtain();
			msg.what = 100112;
			msg.obj = list;
			owner.handler.sendMessage(msg);
		}
	}

}
