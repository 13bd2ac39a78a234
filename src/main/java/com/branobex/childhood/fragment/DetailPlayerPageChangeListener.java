package com.branobex.childhood.fragment;

class DetailPlayerPageChangeListener implements android.support.v4.view.cc {
	final DetailPlayerActivity activity;

	DetailPlayerPageChangeListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(int state) {
		// nothing to do
	}

	@Override
	public void a(int postion, float positionOffset, int positionOffsetPixels) {
		// nothing to do
	}

	/**
	 * Pages 0, 1 and 2 select the yesterday, today and tomorrow tabs; any other position does
	 * nothing.
	 */
	@Override
	public void a(int postion) {
		if (postion == 0) {
			this.activity.selectYesterdayTab();
		} else if (postion == 1) {
			this.activity.selectTodayTab();
		} else if (postion == 2) {
			this.activity.selectTomorrowTab();
		}
	}
}
