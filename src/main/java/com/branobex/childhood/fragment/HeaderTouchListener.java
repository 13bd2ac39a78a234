/*
 * Handles touches on the banner pager. It pauses the fragment's auto-scroll while a finger is down
 * or moving and restarts it on up or cancel. It also stops parent views from taking over the
 * gesture. On lift it checks whether the touch was a tap, meaning under 500 ms and under 25 px on
 * each axis, and if so looks up the RadioInfo of the current page. Every path returns false, so
 * the pager still gets each event for its own swiping.
 */
package com.branobex.childhood.fragment;

import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privilin.app.entity.RadioInfo;
import com.privilin.fm.adapter.HomeBannerAdapter;

class HeaderTouchListener implements View.OnTouchListener {
	/**
	 * Set on ACTION_DOWN, together with downX and downY, and read on ACTION_UP to measure the tap.
	 */
	private long downTime;

	private float downX;

	private float downY;

	HeaderTouchListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	final HomeFragment fragment;

	public boolean onTouch(View view, MotionEvent event) {
		PointF startPoint = new PointF();
		PointF endPoint = new PointF();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			this.downTime = System.currentTimeMillis();
			this.downX = event.getX();
			this.downY = event.getY();
		}

		if ((action == MotionEvent.ACTION_DOWN)
				|| (action == MotionEvent.ACTION_MOVE)) {
			
			// Pausing on every move keeps the timer from paging while the user drags.
			this.fragment.stopAutoScroll();
			((ViewGroup) view).requestDisallowInterceptTouchEvent(true);
			if ((startPoint.x == endPoint.x)
					&& (startPoint.y == endPoint.y))
				return false;
		} else if (action == MotionEvent.ACTION_CANCEL) {
			this.fragment.startAutoScroll();
		} else if (action == MotionEvent.ACTION_UP) {
			this.fragment.startAutoScroll();
			// Example: down at (100, 50), up 300 ms later at (110, 60) gives moves of 10 and 10,
			// so it counts as a tap.
			long intervalTime = System.currentTimeMillis() - this.downTime;
			float moveDistanceX = Math.abs(event.getX() - this.downX);
			float moveDistanceY = Math.abs(event.getY() - this.downY);
			// a short touch without movement counts as a tap on the current banner
			if ((intervalTime < 500L) && 
					(moveDistanceX < 25.0F)
				&& (moveDistanceY < 25.0F)) {
				// Looks up the item in the adapter's padded list by the pager's current position,
				// so a padding page returns the copy of the banner it mirrors.
				HomeBannerAdapter homeBannerAdapter = (HomeBannerAdapter) ((ViewPager) view).getAdapter();
				RadioInfo radioInfo = (RadioInfo) homeBannerAdapter.items
						.get(((ViewPager) view).getCurrentItem());
				if (radioInfo == null)
					return false;
			}
		}

		return false;
	}
}
