/*
 * Click handler for the new tab of AlbumDetailLayout: it marks the tab selected, then moves the
 * owner's shared pager to follow.
 */
package com.privilin.fm.widget;

import android.view.View;

class AlbumDetailNewTabClickListener implements View.OnClickListener
{
	final AlbumDetailLayout owner;
	AlbumDetailNewTabClickListener(AlbumDetailLayout owner)
	{
		this.owner = owner;
	}


	@Override
	public void onClick(View v) {
		// The new tab matches pager page 1.
		owner.selectNewTab();
		owner.pager.setCurrentItem(1);
	}
}
