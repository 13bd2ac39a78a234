/*
 * Maps the detail player's pager pages to its day tabs: page 0 selects yesterday, 1 selects today
 * and 2 selects tomorrow. The scroll callbacks do nothing.
 */
package com.branobex.childhood.fragment;

import android.support.v4.view.ViewPager;

class DetailPlayerPageChangeListener implements ViewPager.OnPageChangeListener {
	final DetailPlayerActivity activity;

	DetailPlayerPageChangeListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// nothing to do
	}

	@Override
	public void onPageScrolled(int postion, float positionOffset, int positionOffsetPixels) {
		// nothing to do
	}

	@Override
	public void onPageSelected(int postion) {
		// Any other page index leaves the tabs unchanged.
		if (postion == 0) {
			this.activity.selectYesterdayTab();
		} else if (postion == 1) {
			this.activity.selectTodayTab();
		} else if (postion == 2) {
			this.activity.selectTomorrowTab();
		}
	}
}
