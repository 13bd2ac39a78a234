/*
 * Sets the music stream volume from a vertical seek bar moved by the user, and switches the volume
 * icon between its muted and normal images.
 */
package com.branobex.childhood.fragment;

import android.media.AudioManager;

import com.privilin.fm.widget.VerticalSeekBar;
import com.privilin.fm.widget.VerticalSeekBarListener;
import com.branobex.childhood.R;

class VolumeSeekListener implements VerticalSeekBarListener {
	
	final VideoActivity videoActivity;

	VolumeSeekListener(VideoActivity videoActivity) {
		this.videoActivity = videoActivity;
	}

	@Override
	public void onStartTracking(VerticalSeekBar seekbar) {

	}

	@Override
	public void onProgressChanged(VerticalSeekBar seekbar, int progress, boolean fromUser) {
		// Progress changes made by code leave the volume and the icon alone.
		if(fromUser) {
			// The progress is used directly as the volume index, so a progress of 5 sets index 5.
			// Flag 0 asks for no system volume UI or sound.
			videoActivity.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			// Only progress 0 shows the mute icon; any other level shows the normal one.
			if(progress == 0) {
				videoActivity.mVolumeIcon.setImageResource(R.drawable.play_volume_icon_small_mute);
			} else {
				videoActivity.mVolumeIcon.setImageResource(R.drawable.play_volume_icon_small);
			}
		}
	}

	@Override
	public void onStopTracking(VerticalSeekBar seekbar) {

	}

}
