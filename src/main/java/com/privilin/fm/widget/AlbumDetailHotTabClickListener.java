/*
 * Click handler for the hot tab of AlbumDetailLayout: the tab is highlighted before the owner's
 * pager moves to its page.
 */
package com.privilin.fm.widget;

import android.view.View;

class AlbumDetailHotTabClickListener implements View.OnClickListener
{
	final AlbumDetailLayout owner;
	AlbumDetailHotTabClickListener(AlbumDetailLayout owner)
	{
		this.owner = owner;
	}


	@Override
	public void onClick(View v) {
		// The hot tab matches pager page 0.
		owner.selectHotTab();
		owner.pager.setCurrentItem(0);
	}
}
