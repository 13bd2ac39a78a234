package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.branobex.childhood.R;

/**
 * 直播入口播放状态监听处理类
 */
class LivePlayStateHandler extends Handler {
	
	final CategoryCommLiveActivity categoryCommLiveActivity;

	LivePlayStateHandler(CategoryCommLiveActivity categoryCommLiveActivity) {
		this.categoryCommLiveActivity = categoryCommLiveActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		int playerState = msg.arg2;
		if (playerState == 3) {
			categoryCommLiveActivity.playImage.setImageResource(R.drawable.playing_img);
			categoryCommLiveActivity.startPlayAnimation();
		}
		if (playerState == 8) {
			categoryCommLiveActivity.stopPlayAnimation();
			categoryCommLiveActivity.playImage.setImageResource(R.drawable.no_play_img);
		}
	}
}
