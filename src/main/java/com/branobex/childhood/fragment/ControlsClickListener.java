/*
 * Shows or hides the video control bar when either player surface is tapped. A shown bar hides
 * itself five seconds later through message 16392 on the control handler.
 */
package com.branobex.childhood.fragment;

import android.view.View;

import com.branobex.childhood.R;

		class ControlsClickListener implements View.OnClickListener {

			final VideoActivity videoActivity;

			ControlsClickListener(VideoActivity videoActivity) {
				this.videoActivity = videoActivity;
			}

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.player_surface_def:
				case R.id.player_surface_vlc:
					// A tap does anything only when there is no player or the player is playing.
					if (videoActivity.mMediaPlayer == null || videoActivity.mMediaPlayer.isPlaying()) {
						if (videoActivity.mControlBar.getVisibility() != View.VISIBLE) {
							videoActivity.mControlBar.setVisibility(View.VISIBLE);
							// Removing the pending message first restarts the five-second timer,
							// so the bar hides 5000 ms after the latest show and not after an
							// earlier one.
							videoActivity.mControlHandler.removeMessages(16392);
							videoActivity.mControlHandler.sendEmptyMessageDelayed(16392, 5000);
						} else {
							videoActivity.mControlBar.setVisibility(View.GONE);
						}
					}
					break;
				}
			}
		};
