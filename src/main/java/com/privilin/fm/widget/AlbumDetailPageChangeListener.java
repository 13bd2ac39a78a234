/*
 * Keeps the album detail tabs in step with the pager: pages 0, 1 and 2 select the hot, new and all
 * tabs on the owning layout, and other positions change nothing.
 */
package com.privilin.fm.widget;

import android.support.v4.view.ViewPager;

class AlbumDetailPageChangeListener implements ViewPager.OnPageChangeListener
{
	final AlbumDetailLayout owner;
	AlbumDetailPageChangeListener(AlbumDetailLayout owner)
	{
		this.owner = owner;
	}


	@Override
	public void onPageSelected(int position) 
	{
		if(position == 0)
		{
			owner.selectHotTab();//切换到热门FM
		}
		else if(position == 1)
		{
			owner.selectNewTab();
		}
		else if(position == 2)
		{
			owner.selectAllTab();
		}
	}


	/**
	 * Scroll progress and scroll state are ignored; only the settled page changes tabs.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
}
