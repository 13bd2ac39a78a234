/*
 * Keeps the hit show tabs in step with the pager: page 0 sets currentTabType 0 and selects the all
 * tab, page 1 sets 1 and selects the latest tab, and other pages change nothing.
 */
package com.privilin.fm.widget;

import android.support.v4.view.ViewPager;

class ProgramPageChangeListener implements ViewPager.OnPageChangeListener
{
	final HitShowLayout owner;
	ProgramPageChangeListener(HitShowLayout owner)
	{
		this.owner = owner;
	}


	@Override
	public void onPageSelected(int position) 
	{
		if(position == 0)
		{
			owner.currentTabType = 0;
			owner.selectAllTab();//切换到全部节目
		}
		else if(position == 1)
		{
			owner.currentTabType = 1;
			owner.selectLatestTab();//切换到最新节目
		}
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
}
