/*
 * Pages through a fixed list of prebuilt views. Each view is added to the ViewPager the first time
 * it is needed and is never removed, since destroyItem does nothing. The page view itself is the
 * key object, so isViewFromObject compares by identity. currentPosition only stores the selected
 * index passed in.
 */
package com.privilin.fm.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {

	public ArrayList views;
	public int currentPosition;

	public ViewListPagerAdapter(ArrayList itemList, int selected) {
		
		this.views = itemList;
		this.currentPosition = selected;
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public void destroyItem(View container, int position, Object object) {

	}

	@Override
	public Object instantiateItem(View container, int position) {

		ViewPager parent = (ViewPager) container;
		// Pages are never removed, so a view may already be a child. Adding it again would throw,
		// because a view cannot have two parents.
		if (parent.indexOfChild((View) views.get(position)) < 0)
			parent.addView((View) views.get(position), 0);

		return views.get(position);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {

		// No state is saved, so restoreState receives nothing to apply.
		return null;
	}

}
