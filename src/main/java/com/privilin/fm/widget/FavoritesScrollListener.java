package com.privilin.fm.widget;

import android.widget.AbsListView;

class FavoritesScrollListener implements AbsListView.OnScrollListener {
	boolean atBottom;
	final FavoritesLayout owner;

	FavoritesScrollListener(FavoritesLayout owner) {
		super();
		this.owner = owner;
		this.atBottom = false;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// An empty list never counts as being at the bottom.
		if ((firstVisibleItem + visibleItemCount == totalItemCount) && (totalItemCount > 0)) {
			this.atBottom = true;
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The load fires once scrolling stops at the bottom, so one fling gives one request.
		if ((this.atBottom) && (scrollState == SCROLL_STATE_IDLE)) {
			this.atBottom = false;
			owner.loadNextPage();
		}
	}
}
