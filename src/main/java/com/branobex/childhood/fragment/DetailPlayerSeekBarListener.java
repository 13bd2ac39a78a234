/*
 * Seeks playback when the user releases the detail player's seek bar. It turns the bar position
 * into a target in milliseconds, using the length in AppConstants.itemCount. With a network and a
 * playable item, it seeks only in the playing state or state 0. Otherwise it seeks only for type
 * "100" items and shows a toast for all others.
 */
package com.branobex.childhood.fragment;

import android.widget.SeekBar;
import android.widget.Toast;

import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.DeviceUtils;
import com.branobex.childhood.player.PlayerController;
import com.branobex.childhood.player.PlayerManager;

class DetailPlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final DetailPlayerActivity activity;

	DetailPlayerSeekBarListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		// nothing to do
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// nothing to do
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		AppConstants.pageIndex = seekBar.getProgress();
		this.activity.duration = AppConstants.itemCount;
		this.activity.maxProgress = this.activity.seekBar.getMax();
		// currentPage is set to 2 on every release.
		this.activity.currentPage = 2;
		// When online and playable, any state other than STATE_PLAYING or 0 drops the seek without
		// a message.
		if (DeviceUtils.isNetworkAvailable(this.activity) && this.activity.playable) {
			if (this.activity.playState == PlayerController.STATE_PLAYING || this.activity.playState == 0) {
				// Divides before multiplying by 1000. For example, length 300, progress 50 and max
				// 100 give 15000, then 150, then 150000.
				PlayerManager.getInstance().seek(
						(this.activity.duration * AppConstants.pageIndex
								/ this.activity.maxProgress * 1000));
			}
		} else {
			// Type "100" items seek even without a usable network. getType() must not return null.
			if (this.activity.radioInfo.getType().equals("100")) {
				PlayerManager.getInstance().seek(
						(this.activity.duration * AppConstants.pageIndex
								/ this.activity.maxProgress * 1000));
			} else {
				Toast.makeText(this.activity, "当前网络已断开或网络状况不好", Toast.LENGTH_SHORT).show();
			}

		}

	}

}
