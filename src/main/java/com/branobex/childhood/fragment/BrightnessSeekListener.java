/*
 * Maps a seek bar's position onto the video window's screen brightness, and applies only changes
 * the user makes.
 */
package com.branobex.childhood.fragment;

import android.view.WindowManager;
import android.widget.SeekBar;

//自定义屏幕亮度调节进度监听
class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	final VideoActivity videoActivity;

	BrightnessSeekListener(VideoActivity videoActivity) {
		this.videoActivity = videoActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Calls to setProgress from code are skipped, so setting up the bar never changes the
		// window.
		if (fromUser) {
			WindowManager.LayoutParams lp = videoActivity.getWindow().getAttributes();
			// Scales 0–255 to 0.0–1.0; for example, progress 128 gives about 0.502.
			lp.screenBrightness = (float)(progress/255.0);
			videoActivity.getWindow().setAttributes(lp);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
