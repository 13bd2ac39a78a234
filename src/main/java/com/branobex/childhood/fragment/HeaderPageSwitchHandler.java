package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

class HeaderPageSwitchHandler extends Handler{

	final HomeFragment fragment;

	HeaderPageSwitchHandler(HomeFragment paramHomeFragment) {
		this.fragment = paramHomeFragment;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		// what carries the target page, so the pager moves on this handler's thread rather than
		// the timer thread.
		this.fragment.headerPager.setCurrentItem(paramMessage.what);
	}

}
