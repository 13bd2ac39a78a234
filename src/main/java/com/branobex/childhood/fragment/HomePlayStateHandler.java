/*
 * Updates the home screen's playing indicator from player state messages, which carry the state in
 * arg2. Playing swaps in the playing image and starts the animation. Paused stops the animation,
 * then shows the idle image. Other states change nothing.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerController;

class HomePlayStateHandler extends Handler{
	HomePlayStateHandler(HomeFragment fragment) {
		this.fragment = fragment;
}

	final HomeFragment fragment;
	@Override
	public void handleMessage(Message msg) {
	int state = msg.arg2;
	if (state == PlayerController.STATE_PLAYING) {
		this.fragment.playingImage.setImageResource(R.drawable.playing_img);
		// Each playing message loads a new animation, replacing the one the fragment held before.
		this.fragment.startPlayingAnimation();
	}

	if (state == PlayerController.STATE_PAUSED) {
		this.fragment.stopPlayingAnimation();
		this.fragment.playingImage.setImageResource(R.drawable.no_play_img);
	}
}

}
