/*
 * Requests a new layout of the list when run, so a relayout can be posted for later.
 */
package com.privilin.fm.widget;

class HorizontalListLayoutRunnable implements Runnable 
{
	final HorizontalListView list;
    HorizontalListLayoutRunnable(HorizontalListView list)
	{
		this.list = list;
	}


	@Override
	public void run() {
		 list.requestLayout();
	}
}
