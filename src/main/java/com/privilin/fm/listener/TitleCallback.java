package com.privilin.fm.listener;

import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;
import com.privilin.fm.widget.FavoritesLayout;

public class TitleCallback implements ResponseCallback {

	FavoritesLayout owner;
	
	public TitleCallback(FavoritesLayout owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		// Posted on the owner layout's handler as what 1018, which toasts when the title is "0".
		String title = response.cancelStatus;
		Message msg = Message.obtain();
		msg.what = 1018;
		msg.obj = title;
		owner.handler.sendMessage(msg);
	}

}
