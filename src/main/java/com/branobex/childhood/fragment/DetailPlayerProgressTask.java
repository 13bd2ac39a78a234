package com.branobex.childhood.fragment;

import java.util.TimerTask;

class DetailPlayerProgressTask extends TimerTask {
	final DetailPlayerActivity activity;

	DetailPlayerProgressTask(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.updateNetSpeed();
	}
}
