/*
 * Handles the video screen's delayed and sensor-driven messages. Message 1 carries an orientation
 * value in arg1 and switches between portrait and full-screen landscape. Messages 4 and 16392 and
 * the two panel codes hide the overlay, the control bar, the brightness panel and the volume
 * panel. The flags mShowBottomBar and mShowTopBar gate the switches: the 225–315 range sets
 * mShowTopBar, and the upright range sets mShowBottomBar.
 */
package com.branobex.childhood.fragment;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 设备方向变化及播控界面隐藏消息处理类
 */
class VideoOrientationHandler extends Handler {
	
	final VideoActivity videoActivity;

	VideoOrientationHandler(VideoActivity videoActivity) {
		this.videoActivity = videoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			int orientation = msg.arg1;
			// A value of 90, for example, falls in this range and enters reverse landscape when
			// mShowBottomBar is set.
			if ((orientation >= 45) && (orientation < 135)) {
				if (videoActivity.mShowBottomBar) {
					videoActivity.enterFullScreenPlayer(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
							videoActivity.mMediaPlayer);
				}
			} else if ((orientation >= 135) && (orientation < 225)) {
				// 倒置竖屏时不做处理
			} else if ((orientation >= 225) && (orientation < 315)) {
				// At 270, landscape is entered when mShowBottomBar is set, and mShowTopBar is set
				// either way so that a later upright reading can leave full screen.
				if (videoActivity.mShowBottomBar) {
					videoActivity.enterFullScreenPlayer(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
							videoActivity.mMediaPlayer);
				}
				videoActivity.mShowTopBar = true;
			} else if ((orientation >= 315) && (orientation < 360) || (orientation >= 0 && orientation < 45)) {
				// Near 0 or 360, full screen is left for portrait only when mShowTopBar is set;
				// values outside 0–359 match no range and change nothing.
				if (videoActivity.mShowTopBar) {
					videoActivity.exitFullScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				videoActivity.mShowBottomBar = true;
			}
		} else if (msg.what == 4) {
			//隐藏播控条
			videoActivity.hideOverlayInfo();
		} else if (msg.what == 16392) {
			//隐藏控制条
			if (videoActivity.mMediaPlayer != null) {
				// Nothing happens when there is no player, so the bar stays as it is.
				videoActivity.mControlBar.setVisibility(View.GONE);
			}
		} else if (msg.what == VideoActivity.MSG_HIDE_BRIGHTNESS_PANEL) {
			//隐藏显示亮度进度
			videoActivity.mBrightnessPanel.setVisibility(View.GONE);
		} else if (msg.what == VideoActivity.MSG_HIDE_VOLUME_PANEL) {
			videoActivity.mVolumePanel.setVisibility(View.GONE);
		}
	}
}
