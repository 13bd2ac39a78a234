/*
 * On click, marks the downloading tab as current and moves the DownloadPageLayout's pager to its
 * second page, index 1.
 */
package com.privilin.fm.widget;

import android.view.View;

class DownloadingTabClickListener implements View.OnClickListener {
	final DownloadPageLayout owner;

	DownloadingTabClickListener(DownloadPageLayout owner) {
		super();
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.showDownloadingTab();
		this.owner.pager.setCurrentItem(1);
	}
}
