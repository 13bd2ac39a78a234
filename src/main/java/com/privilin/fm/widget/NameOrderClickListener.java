/*
 * Selects the name ordering tab and shows pager page 1 when the name heading is tapped.
 */
package com.privilin.fm.widget;

import android.view.View;

class NameOrderClickListener implements View.OnClickListener {
	final CategoryRequestMoreLayout layout;

	NameOrderClickListener(CategoryRequestMoreLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.selectSecondTab();
		layout.viewPager.setCurrentItem(1);
	}
}
