/*
 * On click, marks the downloaded tab as current and moves the DownloadPageLayout's pager to page
 * 0.
 */
package com.privilin.fm.widget;

import android.view.View;

class DownloadedTabClickListener implements View.OnClickListener {
	final DownloadPageLayout owner;

	DownloadedTabClickListener(DownloadPageLayout owner) {
		super();
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.showDownloadedTab();
		this.owner.pager.setCurrentItem(0);
	}
}
