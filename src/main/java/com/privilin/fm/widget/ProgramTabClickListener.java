package com.privilin.fm.widget;

import android.view.View;

class ProgramTabClickListener implements View.OnClickListener {
	final DownloadPageLayout owner;

	ProgramTabClickListener(DownloadPageLayout owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Marks the second tab and moves the pager to page 1.
	 */
	public void onClick(View view) {
		this.owner.showProgramTab();
		this.owner.pager.setCurrentItem(1);
	}
}
