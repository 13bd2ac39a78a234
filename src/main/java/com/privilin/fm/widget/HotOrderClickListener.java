/*
 * Selects the hot ordering tab and shows pager page 0 when the hot heading is tapped.
 */
package com.privilin.fm.widget;

import android.view.View;

class HotOrderClickListener implements View.OnClickListener {
	final CategoryRequestMoreLayout layout;

	HotOrderClickListener(CategoryRequestMoreLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// Tab markers are set here as well as in PageChangeListener.
		layout.selectFirstTab();
		layout.viewPager.setCurrentItem(0);
	}
}
