/*
 * Posts the ranking list from a response to a Handler as message 100, the code that
 * AllRankingHandler reads.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

/**
 * 榜单数据回调
 */
class RankingDataCallback implements ResponseCallback {
	
	final AllRankingActivity allRankingActivity;
	
	Handler handler;

	public RankingDataCallback(AllRankingActivity allRankingActivity, Handler handler) {
		this.allRankingActivity = allRankingActivity;
		this.handler = handler;
	}

	@Override
	public void onResponse(ResponseParser response) {
		// Message.obtain reuses a pooled message.
		Message message = Message.obtain();
		message.what = 100;
		// The handler casts this to a list and reads its first entry, so the list must hold at
		// least one.
		message.obj = response.rankingList;
		handler.sendMessage(message);
	}
}
