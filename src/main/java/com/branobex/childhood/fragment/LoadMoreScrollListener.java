/*
 * Requests the next page of programs when the list comes to rest at its end. onScroll records the
 * latest visible range. On SCROLL_STATE_IDLE, onScrollStateChanged derives the last reached page
 * from that range and asks the activity to load more with code 1030, provided pages remain and
 * hasMore is set.
 */
package com.branobex.childhood.fragment;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final CategoryRequestMoreDetailActivity activity;
    boolean isLoading;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;

    LoadMoreScrollListener(CategoryRequestMoreDetailActivity activity) {
        this.activity = activity;
        isLoading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.visibleItemCount = visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int last;

        // Only when idle, so no request is made mid-fling.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            last = firstVisibleItem + visibleItemCount;
            int lastPageNum = 0;
            // This is ceiling division. With pageSize 20, a last visible position of 40 gives page
            // 2 and 41 gives page 3.
            if (last % Integer.valueOf(activity.pageSize) == 0) {
                lastPageNum = last / Integer.valueOf(activity.pageSize);
            } else {
                lastPageNum = last / Integer.valueOf(activity.pageSize) + 1;
            }
            // Comparing the following page with totalPages stops requests past the last page.
            int currentNextPage = lastPageNum + 1;
            if (totalItemCount == last && currentNextPage <= activity.totalPages) {
                if (activity.hasMore) {
                    // Clearing hasMore before the request keeps repeated idle events from starting
                    // a second load. The activity has to set it again for later pages to load.
                    activity.hasMore = false;
                    // footerAdded keeps the footer from being added twice.
                    if (!activity.footerAdded) {
                        activity.listView.addFooterView(activity.footerView, null, false);
                        activity.footerAdded = true;
                    }
                    // pageNo advances by pageSize items, so it acts as an item offset. With
                    // pageSize 20, each load adds 20.
                    activity.pageNo = activity.pageNo + Integer.valueOf(activity.pageSize);
                    activity.loadMorePrograms(activity.order, activity.pageNo, 1030);
                }
            }
        }
    }

}
