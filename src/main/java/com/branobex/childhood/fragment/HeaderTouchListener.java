package com.branobex.childhood.fragment;

import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privilin.app.entity.RadioInfo;
import com.privilin.fm.adapter.HomeBannerAdapter;

/**
 * Pauses auto-scroll while a finger is on the banner and resumes on release. It always returns
 * false, so the pager still handles the gesture.
 */
class HeaderTouchListener implements View.OnTouchListener {
	private long downTime;

	private float downX;

	private float downY;

	HeaderTouchListener(HomeFragment paramHomeFragment) {
		this.fragment = paramHomeFragment;
	}
	final HomeFragment fragment;

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		PointF localPointF = new PointF();
		PointF endPoint = new PointF();
		int action = paramMotionEvent.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			this.downTime = System.currentTimeMillis();
			this.downX = paramMotionEvent.getX();
			this.downY = paramMotionEvent.getY();
		}

		if ((action == MotionEvent.ACTION_DOWN)
				|| (action == MotionEvent.ACTION_MOVE)) {
			
			this.fragment.stopAutoScroll();
			((ViewGroup) paramView).requestDisallowInterceptTouchEvent(true);
			if ((localPointF.x == endPoint.x)
					&& (localPointF.y == endPoint.y))
				return false;
		} else if (action == MotionEvent.ACTION_CANCEL) {
			this.fragment.startAutoScroll();
		} else if (action == MotionEvent.ACTION_UP) {
			this.fragment.startAutoScroll();
			long intervalTime = System.currentTimeMillis() - this.downTime;
			float moveDistanceX = Math.abs(paramMotionEvent.getX() - this.downX);
			float moveDistanceY = Math.abs(paramMotionEvent.getY() - this.downY);
			// a short touch without movement counts as a tap on the current banner
			if ((intervalTime < 500L) && 
					(moveDistanceX < 25.0F)
				&& (moveDistanceY < 25.0F)) {
				// getCurrentItem indexes the padded list, so it picks the banner actually shown.
				HomeBannerAdapter homeBannerAdapter = (HomeBannerAdapter) ((ViewPager) paramView).getAdapter();
				RadioInfo localRadioInfo = (RadioInfo) homeBannerAdapter.items
						.get(((ViewPager) paramView).getCurrentItem());
				if (localRadioInfo == null)
					return false;
			}
		}

		return false;
	}
}
