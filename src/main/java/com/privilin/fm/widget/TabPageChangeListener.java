/*
 * Keeps the download screen's tab markers in step with swipes. Selecting page 0 or 1 shows the
 * matching tab and writes that index to the activity's state field; other positions and scroll
 * events are ignored.
 */
package com.privilin.fm.widget;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final DownloadPageLayout owner;

	TabPageChangeListener(DownloadPageLayout owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			this.owner.showDownloadedTab();
			this.owner.activity.state = 0;
		} else if (position == 1) {
			this.owner.showDownloadingTab();
			this.owner.activity.state = 1;
		}
	}
}
