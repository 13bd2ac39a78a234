/*
 * Ties the lifecycle of VideoActivity's surface to its player: creation starts playback of the
 * current playlist entry, a size or format change reattaches the display, and destruction releases
 * the player.
 */
package com.branobex.childhood.fragment;

import android.view.SurfaceHolder;

// 视频surface回调配置
class VideoSurfaceCallback implements android.view.SurfaceHolder.Callback {

	final VideoActivity activity;

	VideoSurfaceCallback(VideoActivity videoactivity) {
		super();
		this.activity = videoactivity;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Ignored while mMediaPlayer is null.
		if (activity.mMediaPlayer != null)
			activity.mMediaPlayer.setDisplay(holder, activity);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		activity.startPlayback(true,
				(String) activity.mPlaylist.get(activity.mPlaylistIndex),
				activity.mDefHolder);
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		activity.releasePlayer(true);
	}
}
