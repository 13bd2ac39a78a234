/*
 * Moves the activity's banner ViewPager to the page index carried in msg.what. This lets
 * AutoScrollTask change pages from its timer thread by posting here.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

class PageSwitchHandler extends Handler {
    final CommonHomeMoreAndFirCategoryActivity activity;

    PageSwitchHandler(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.viewPager.setCurrentItem(msg.what);
    }
}
