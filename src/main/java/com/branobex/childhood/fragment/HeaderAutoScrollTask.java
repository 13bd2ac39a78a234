package com.branobex.childhood.fragment;

import android.os.Message;

import java.util.TimerTask;

class HeaderAutoScrollTask extends TimerTask {
    final HomeFragment fragment;
	HeaderAutoScrollTask(HomeFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * Runs on the timer thread, so it only computes the next page and posts it to
	 * pageSwitchHandler.
	 */
	public void run() {
		synchronized (this.fragment.headerPager) {
			this.fragment.currentPageIndex = (1 + this.fragment.currentPageIndex);
			int size = this.fragment.headerAdapter.items.size();
			// the wrap from the last padding page back to page 1 is left to the page change listener
			if (this.fragment.currentPageIndex == 0) {
				// Page 0 is the padding copy of the last banner, and size-2 is its real twin.
				this.fragment.currentPageIndex = (size - 2);
			} else if (this.fragment.currentPageIndex != size - 1) {
				this.fragment.currentPageIndex = this.fragment.currentPageIndex;
			}

			Message message = new Message();
			message.what = this.fragment.currentPageIndex;
			this.fragment.pageSwitchHandler.sendMessage(message);
		}
	}
}
