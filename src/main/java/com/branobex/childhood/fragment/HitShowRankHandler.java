/*
 * Keeps the rank screen's play button in step with the player. STATE_PLAYING in arg2 shows the
 * playing image and starts the animation, while STATE_PAUSED stops it and shows the idle image.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerController;

class HitShowRankHandler extends Handler {
	final HitShowRankActivity activity;

	HitShowRankHandler(HitShowRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int event = msg.arg2;
		if (event == PlayerController.STATE_PLAYING) {
			this.activity.playerButton.setImageResource(R.drawable.playing_img);
			this.activity.startPlayAnimation();
		}
		// This is a separate check, and any other state code changes nothing.
		if (event == PlayerController.STATE_PAUSED) {
			this.activity.stopPlayAnimation();
			this.activity.playerButton.setImageResource(R.drawable.no_play_img);
		}
	}
}
