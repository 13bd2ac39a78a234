/*
 * Each time its timer fires, calls updateNetSpeed on the activity, from the timer's background
 * thread.
 */
package com.branobex.childhood.fragment;

import java.util.TimerTask;

class DetailPlayerSpeedTask extends TimerTask {
	final DetailPlayerActivity activity;

	DetailPlayerSpeedTask(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.updateNetSpeed();
	}
}
