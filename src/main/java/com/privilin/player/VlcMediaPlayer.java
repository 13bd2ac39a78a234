package com.privilin.player;

import android.media.MediaPlayer;

/**
 * Stands for the player built on libVLC. libVLC can't be had here, so this player hands its
 * playback to android.media.MediaPlayer, the same way DefMediaPlayer does, and adds
 * prepareAsyncAt.
 */
public class VlcMediaPlayer extends DefMediaPlayer {

	private int startAt = 0;

	/**
	 * Prepares like prepareAsync and, once prepared, seeks to msec before telling the prepared
	 * listener.
	 */
	public void prepareAsyncAt(int msec) {
		startAt = msec;
		prepareAsync();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (startAt > 0)
			seekTo(startAt);
		startAt = 0;
		super.onPrepared(mp);
	}
}
