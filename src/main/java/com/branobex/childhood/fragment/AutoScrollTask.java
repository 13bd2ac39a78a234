/*
 * Advances the banner carousel on each timer tick. It increments the activity's shared
 * currentPosition and posts that index to pageSwitchHandler, which moves the ViewPager on the
 * handler's thread rather than on the timer thread.
 */
package com.branobex.childhood.fragment;

import android.os.Message;

import java.util.TimerTask;

/**
 *  自动轮换广告页的任务
 */

class AutoScrollTask extends TimerTask {
    final CommonHomeMoreAndFirCategoryActivity activity;

    AutoScrollTask(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 使用同步块保证锁定时对象的唯一性
        synchronized (activity.viewPager) {
            activity.currentPosition = ++activity.currentPosition;
            int lastPosition = activity.bannerAdapter.items.size();
            if (activity.currentPosition == 0) {
                activity.currentPosition = lastPosition - 2;
            } else if (activity.currentPosition != lastPosition - 1) {
                activity.currentPosition = activity.currentPosition;
            }
            Message message = new Message();
            // The page index travels in what, not arg1, and PageSwitchHandler reads it from there.
            message.what = activity.currentPosition;
            activity.pageSwitchHandler.sendMessage(message);
        }
    }
}
