/*
 * On any message, shows the video surface for the current playlist entry. The flag passed to
 * showSurfaceView is true only when the platform SDK level is below mSdkThreshold and the device
 * level is at least mRequiredLevel.
 */
package com.branobex.childhood.fragment;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.CommonUtils;

/**
 * 视频播放handler
 */
class VideoPlaybackHandler extends Handler {
	final VideoActivity activity;

	VideoPlaybackHandler(VideoActivity videoactivity) {
		super();
		this.activity = videoactivity;
	}

	public void handleMessage(Message message) {
		String source = (String) activity.mPlaylist.get(activity.mPlaylistIndex);
		// Build.VERSION.SDK holds the API level as a string, hence the parse.
		int version = Integer.parseInt(Build.VERSION.SDK);
		int deviceLevel = CommonUtils.getDeviceLevel();
		if (version < activity.mSdkThreshold && deviceLevel >= activity.mRequiredLevel) {
			activity.showSurfaceView(source, true);
		} else {
			activity.showSurfaceView(source, false);
		}
	}
}
