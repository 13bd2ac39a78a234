package com.privilin.fm.widget;

import android.widget.AbsListView;

class HitShowScrollListener implements AbsListView.OnScrollListener {
	boolean atBottom;
	final HitShowLayout owner;

	HitShowScrollListener(HitShowLayout owner) {
		super();
		this.owner = owner;
		this.atBottom = false;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if ((firstVisibleItem + visibleItemCount == totalItemCount) && (totalItemCount > 0)) {
			this.atBottom = true;
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A bottom reached while scrolling triggers one load once the list stops.
		if ((this.atBottom) && (scrollState == SCROLL_STATE_IDLE)) {
			this.atBottom = false;
			if (this.owner.currentTabType == 0) {
				// Pages are requested up to the last one, count/20 rounded up: 3 for a count of
				// 45. Any tab type other than 0 pages the latest list.
				if (this.owner.allPage < (this.owner.allCount + 19) / 20 + 1) {
					this.owner.requestPage("0", this.owner.allPage);
					++this.owner.allPage;
				}
			} else if (this.owner.latestPage < (this.owner.latestCount + 19) / 20 + 1) {
				this.owner.requestPage("1", this.owner.latestPage);
				++this.owner.latestPage;
			}
		}
	}
}
