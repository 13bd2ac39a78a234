package com.privilin.fm.listener;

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
		// The title is read into a local and not passed on to the owner.
		String title = response.title;
	}

}
