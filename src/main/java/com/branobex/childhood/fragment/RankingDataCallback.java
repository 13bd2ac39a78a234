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
	
	Handler mhandler;

	public RankingDataCallback(AllRankingActivity allRankingActivity, Handler mhandler) {
		this.allRankingActivity = allRankingActivity;
		this.mhandler = mhandler;
	}

	@Override
	public void onResponse(ResponseParser response) {
		Message message = Message.obtain();
		message.what = 100;
		message.obj = response.rankingList;
		mhandler.sendMessage(message);
	}
}
