/*
 * Ties the video player's life to its drawing surface. Creating the surface starts playback of the
 * current playlist entry, a size or format change reattaches the display, and destroying the
 * surface releases the player.
 */
package com.branobex.childhood.fragment;

import android.view.SurfaceHolder;

/*
 * Surface Holder SurfaceHolder.Callback interface callback class
 */
class SurfaceCallback implements SurfaceHolder.Callback {
	
	final VideoActivity videoActivity;

	SurfaceCallback(VideoActivity videoActivity) {
		this.videoActivity = videoActivity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (videoActivity.mMediaPlayer != null) {
			// With no player there is nothing to attach, so the change is ignored.
			videoActivity.mMediaPlayer.setDisplay(holder, videoActivity);			
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// mPlaylistIndex must be a valid index into mPlaylist when the surface is created.
		videoActivity.startPlayback(false, (String) videoActivity.mPlaylist.get(videoActivity.mPlaylistIndex),
				videoActivity.mVlcHolder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// false is passed to releasePlayer, as it is to startPlayback above.
		videoActivity.releasePlayer(false);
	}
}
