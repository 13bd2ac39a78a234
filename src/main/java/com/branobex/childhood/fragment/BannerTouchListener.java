/*
 * Pauses banner auto-scrolling while a finger is on the pager and resumes it on release.
 * ACTION_DOWN records the time and position. DOWN and MOVE stop the timer and ask the parent not
 * to intercept, so the pager keeps the drag. ACTION_UP restarts the timer and tests for a tap. The
 * listener returns false on every path, so the pager still receives each event for its own paging.
 */
package com.branobex.childhood.fragment;

import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.privilin.fm.adapter.HomeHeaderAdapter;

class BannerTouchListener implements View.OnTouchListener {
    final CommonHomeMoreAndFirCategoryActivity activity;
    /**
     * Time and coordinates of the last ACTION_DOWN, kept across calls so that ACTION_UP can
     * measure the whole gesture.
     */
    private long downTime;
    private float downX;
    private float downY;

    BannerTouchListener(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PointF downP = new PointF();
        PointF curP = new PointF();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            downX = event.getX();
            downY = event.getY();
        }// End ACTION_DOWN
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_MOVE) {
            // Stopping on both DOWN and MOVE keeps the timer from turning the page under the
            // finger. The cast below requires the listener to sit on a ViewGroup.
            activity.stopAutoScroll();
            ((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
            if (downP.x == curP.x && downP.y == curP.y) {
                return false;
            }
        }// End ACTION_MOVE
        if (action == MotionEvent.ACTION_UP) {
            activity.startAutoScroll();
            long upTime = System.currentTimeMillis();
            long time = upTime - downTime;
            // 计算之前移动的距离(通过起始位置)
            float lastMoveX = Math.abs(event.getX() - downX);
            float lastMoveY = Math.abs(event.getY() - downY);
            // A tap is under 500 ms with under 25 px of travel on each axis. For example, 300 ms
            // with 10 px of drift qualifies, while 30 px or 600 ms does not.
            if (time < 500 && lastMoveX < 25 && lastMoveY < 25) {
                HomeHeaderAdapter adapter = (HomeHeaderAdapter) ((ViewPager) v)
                        .getAdapter();
                if (adapter.items.get(((ViewPager) v).getCurrentItem()) == null) {

                }
            }
        }// End ACTION_UP
        return false;
    }
}
