/*
 * Starts a load-more for one tab of CategoryRequestMoreLayout when its list stops scrolling at the
 * bottom. onScroll records the latest visible range, and onScrollStateChanged checks it when
 * scrolling goes idle. A request is sent only if the last row is visible, a further page exists,
 * and no load-more for that tab is pending. Before sending, it blocks further loads, shows the
 * footer, and moves the tab's offset forward by pageSize. CategoryRequestMoreHandler reverses the
 * block and the footer when the reply arrives.
 */
package com.privilin.fm.widget;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final CategoryRequestMoreLayout layout;
	private int visibleItemCount; 
	private int firstVisibleItem;
	private int totalItemCount;
	boolean loading;
	String tabType;

	public LoadMoreScrollListener(CategoryRequestMoreLayout layout,
			String tabType) {
		this.layout = layout;
		this.loading = false;
		this.tabType = tabType;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Only cached here, because onScrollStateChanged is not given the visible range.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Acts only once the scrolling has stopped, not on every scroll step.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (tabType.equals("0")) {
				// 可见的最后一项所在的页
				int currentPosition=firstVisibleItem + visibleItemCount;
				int currentPage,nextPage;
				if (currentPosition
						% Integer.valueOf(layout.pageSize) == 0) {
					currentPage = currentPosition
							/ Integer.valueOf(layout.pageSize);
				} else {
					currentPage = currentPosition
							/ Integer.valueOf(layout.pageSize) + 1;
				}
				nextPage=currentPage+1;
				// The first condition holds only when the last row, possibly the footer, is on
				// screen. A load also needs nextPage within firstTotalPages and canLoadFirst still
				// true.
				if ((firstVisibleItem + visibleItemCount) == totalItemCount
						&& nextPage <= layout.firstTotalPages
						&& layout.canLoadFirst ) {
					// Cleared before sending so a second idle event cannot fire a duplicate
					// request; CategoryRequestMoreHandler sets it back to true.
					layout.canLoadFirst = false;
					if (!layout.firstFooterAdded) {
						layout.firstPage.resultList.addFooterView(
								layout.footerView, null, false);
						layout.firstFooterAdded = true;
					}
					// The offset grows by pageSize, from 0 to 10 with the default "10".
					layout.firstPageIndex = layout.firstPageIndex
							+ Integer.valueOf(layout.pageSize);
					layout.requestMorePage(tabType, layout.firstPageIndex,
							1031);
				}

			} else if (tabType.equals("1")) {
				// Same page calculation as for the first tab, but checked against the second tab's
				// totals and flags.
				int currentPosition=firstVisibleItem + visibleItemCount;
				int currentPage,nextPage;
				if (currentPosition
						% Integer.valueOf(layout.pageSize) == 0) {
					currentPage = currentPosition
							/ Integer.valueOf(layout.pageSize);
				} else {
					currentPage = currentPosition
							/ Integer.valueOf(layout.pageSize) + 1;
				}
				nextPage=currentPage+1;
				// 加载下一页
				if ((firstVisibleItem + visibleItemCount) == totalItemCount
						&& nextPage <= layout.secondTotalPages
						&& layout.canLoadSecond) {
					// Blocks further second-tab loads until the handler sets canLoadSecond back to
					// true.
					layout.canLoadSecond = false;
					if (!layout.secondFooterAdded) {
						layout.secondPage.resultList.addFooterView(
								layout.footerView, null, false);
						layout.secondFooterAdded = true;
					}
					layout.secondPageIndex = layout.secondPageIndex
							+ Integer.valueOf(layout.pageSize);
					layout.requestMorePage(tabType, layout.secondPageIndex,
							1031);
				}
			}
		}
	}

}
