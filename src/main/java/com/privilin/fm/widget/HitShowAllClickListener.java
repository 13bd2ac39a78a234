/*
 * On click, highlights the all tab and moves the HitShowLayout's pager to page 0.
 */
package com.privilin.fm.widget;

import android.view.View;

class HitShowAllClickListener implements View.OnClickListener {
	final HitShowLayout owner;

	HitShowAllClickListener(HitShowLayout owner) {
		super();
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.selectAllTab();
		this.owner.pager.setCurrentItem(0);
	}
}
