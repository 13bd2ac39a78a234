/*
 * Moves the detail player's seek bar from progress messages. arg1 holds the position and arg2 the
 * length, and both are also stored in AppConstants.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.AppConstants;

class DetailPlayerProgressHandler extends Handler {
	final DetailPlayerActivity activity;

	DetailPlayerProgressHandler(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		long currentProgress = 0;
		AppConstants.selectedIndex = msg.arg1;
		AppConstants.itemCount = msg.arg2;
		// pageIndex takes the bar's progress from before this message moves it.
		AppConstants.pageIndex = this.activity.seekBar.getProgress();
		this.activity.updateTime(AppConstants.selectedIndex);
		if (AppConstants.itemCount > 0) {
			// Scales the position to the bar's range; for example, max 1000, position 30 and
			// length 120 give 250. A length of zero skips this step, so there is no division by
			// zero.
			currentProgress = this.activity.seekBar.getMax()
					* AppConstants.selectedIndex / AppConstants.itemCount;
			this.activity.seekBar.setProgress((int) currentProgress);
		}
	}
}
