/*
 * Switches to the latest tab: marks the tab on the owner, then shows pager page 1.
 */
package com.privilin.fm.widget;

import android.view.View;

class HitShowLatestClickListener implements View.OnClickListener
{
	final HitShowLayout owner;
	HitShowLatestClickListener(HitShowLayout owner)
	{
		this.owner = owner;
	}


	@Override
	public void onClick(View v) {
		owner.selectLatestTab();
		owner.pager.setCurrentItem(1);
	}
}
