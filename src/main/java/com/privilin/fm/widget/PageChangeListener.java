/*
 * Keeps CategoryRequestMoreLayout's tab markers and currentTab in step with pager swipes.
 * Positions other than 0 and 1 change nothing.
 */
package com.privilin.fm.widget;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener{
	final CategoryRequestMoreLayout layout;
	
	PageChangeListener(CategoryRequestMoreLayout layout){
		this.layout=layout;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		//切换tab
		if (position == 0) {
			// currentTab is what RadioItemClickListener passes on to the detail screen.
			layout.currentTab = 0;
			layout.selectFirstTab();
		} else if (position == 1) {
			layout.currentTab = 1;
			layout.selectSecondTab();
		}
	}
}
