/*
 * Click handler for one of AlbumDetailLayout's three tabs: it highlights its tab first, then turns
 * the owner's pager to match.
 */
package com.privilin.fm.widget;

import android.view.View;

class AlbumDetailAllTabClickListener implements View.OnClickListener
{
	final AlbumDetailLayout owner;
	AlbumDetailAllTabClickListener(AlbumDetailLayout owner)
	{
		this.owner = owner;
	}


	@Override
	public void onClick(View v) {
		// The all tab matches pager page 2.
		owner.selectAllTab();
		owner.pager.setCurrentItem(2);
	}
}
