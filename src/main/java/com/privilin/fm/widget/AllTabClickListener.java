package com.privilin.fm.widget;

import android.view.View;

class AllTabClickListener implements View.OnClickListener {
	final DownloadPageLayout owner;

	AllTabClickListener(DownloadPageLayout owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Marks the first tab and moves the pager to page 0.
	 */
	public void onClick(View view) {
		this.owner.showIndexTab();
		this.owner.pager.setCurrentItem(0);
	}
}
