/*
 * Loads the next favourites page when the list comes to rest at its end. onScroll sets atEnd when
 * the last item of a non-empty list is visible, and the next idle state uses up the flag and calls
 * loadPage.
 */
package com.branobex.childhood.fragment;

import android.widget.AbsListView;

/**
 * 滚动加载接口
 */
class FavouritesScrollListener implements AbsListView.OnScrollListener {
	boolean atEnd;
	final FavouritesActivity activity;

	FavouritesScrollListener(FavouritesActivity activity) {
		this.activity = activity;
		this.atEnd = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// An empty list reports 0 + 0 == 0, which the count check excludes.
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& totalItemCount > 0) {
			atEnd = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (atEnd) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// Clearing the flag first means one stop at the end loads exactly one page.
				atEnd = false;
				// 加载下一页数据
				this.activity.loadPage(String.valueOf(this.activity.pageIndex));
			}
		}
	}
}
