/*
 * Keeps the live screen's play icon and animation in step with the player. The player state is
 * read from each message's arg2, and what is ignored.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerController;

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
		// States other than playing and paused leave the icon and animation unchanged.
		int playerState = msg.arg2;
		if (playerState == PlayerController.STATE_PLAYING) {
			categoryCommLiveActivity.playImage.setImageResource(R.drawable.playing_img);
			categoryCommLiveActivity.startPlayAnimation();
		}
		if (playerState == PlayerController.STATE_PAUSED) {
			// On pause the animation stops before the image changes, the reverse of the playing
			// order.
			categoryCommLiveActivity.stopPlayAnimation();
			categoryCommLiveActivity.playImage.setImageResource(R.drawable.no_play_img);
		}
	}
}
