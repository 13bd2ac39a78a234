/*
 * Moves the banner pager to the page index carried in Message.what. Posting through this handler
 * lets the timer thread's auto-scroll touch the pager on the thread that created the fragment.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

class HeaderPageSwitchHandler extends Handler{

	final HomeFragment fragment;

	HeaderPageSwitchHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Uses the one-argument setCurrentItem, so the pager may animate, unlike the page
		// listener's instant jump.
		this.fragment.headerPager.setCurrentItem(msg.what);
	}

}
