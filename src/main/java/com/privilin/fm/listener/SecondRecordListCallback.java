/*
 * Posts the response's secondRecordList to the owner FavoritesLayout's handler as a message with
 * what 100113; a null list sends nothing, while an empty list is still posted.
 */
package com.privilin.fm.listener;

import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;
import com.privilin.fm.widget.FavoritesLayout;

import java.util.ArrayList;

public class SecondRecordListCallback implements ResponseCallback {
	
	FavoritesLayout owner;
	
	public SecondRecordListCallback(FavoritesLayout owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		ArrayList list = response.secondRecordList;
		if (list != null) {
			Message msg = Message.obtain();
			msg.what = 100113;
			msg.obj = list;
			owner.handler.sendMessage(msg);
		}
	}

}
