package com.privilin.fm.widget;

import android.view.View;

class IndexTabClickListener implements View.OnClickListener
{
	final AlbumDetailLayout owner;
	IndexTabClickListener(AlbumDetailLayout owner)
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
