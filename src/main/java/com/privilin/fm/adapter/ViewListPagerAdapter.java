package com.privilin.fm.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {

	public ArrayList views;
	public int currentPosition;

	/**
	 * Pages are the caller's prebuilt views; the list is kept, not copied.
	 */
	public ViewListPagerAdapter(ArrayList itemList, int selected) {
		
		this.views = itemList;
		this.currentPosition = selected;
	}

	@Override
	public void startUpdate(View arg0) {

	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {

	}

	@Override
	public Object instantiateItem(View container, int arg1) {

		ViewPager parent = (ViewPager) container;
		// The three-argument override is empty, so pages are never removed; this check stops an
		// already attached view from being added again, which Android rejects.
		if (parent.indexOfChild((View) views.get(arg1)) < 0)
			parent.addView((View) views.get(arg1), 0);

		return views.get(arg1);
	}

	@Override
	public void finishUpdate(View arg0) {

	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {

		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {

		return null;
	}

}
