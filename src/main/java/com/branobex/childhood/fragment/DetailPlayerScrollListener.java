/*
 * Loads further pages of the detail player's program list when scrolling stops at the bottom.
 * onScroll keeps the latest visible window, and the idle handler uses it. This class only ever
 * clears autoPlay, which gates one request at a time.
 */
package com.branobex.childhood.fragment;

import android.widget.AbsListView;
import android.widget.Toast;

class DetailPlayerScrollListener implements AbsListView.OnScrollListener {
	/**
	 * These hold the values from the last onScroll call and are read when the list goes idle.
	 */
	int firstVisibleItem;
	int visibleItemCount;
	int totalItemCount;
	boolean pending;
	final DetailPlayerActivity activity;

	DetailPlayerScrollListener(DetailPlayerActivity activity) {
		this.activity = activity;
		pending = false;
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
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Counts items up to the last visible one; for example, first 15 plus 5 visible gives
			// 20.
			int position = this.firstVisibleItem + this.visibleItemCount;
			int pageSeq = 0;
			// Ceiling division by pageSize. With a page size of 10, position 20 gives page 2 and
			// 21 gives page 3. Adding one below turns this into the page to request next. pageSize
			// must not be zero.
			if (position
					% Integer.valueOf(this.activity.pageSize) == 0) {
				pageSeq = position
						/ Integer.valueOf(this.activity.pageSize);
			} else {
				pageSeq = position
						/ Integer.valueOf(this.activity.pageSize)
						+ 1;
			}
			pageSeq += 1;
			// at the bottom of the list: load the next page once
			if (position == this.totalItemCount
					&& pageSeq <= this.activity.pageCount && this.activity.autoPlay) {
				// Clearing autoPlay stops further idle events from sending the same request again.
				this.activity.autoPlay = false;
				// programListShown makes sure the footer is added only once.
				if (this.activity.programListShown == false) {
					this.activity.programList.addFooterView(this.activity.footerView, null, false);
					this.activity.programListShown = true;
				}
				// programPosition moves forward one page and is passed to loadPrograms with
				// request code 76.
				this.activity.programPosition += Integer.valueOf(this.activity.pageSize);
				this.activity.loadPrograms(this.activity.radioInfo.getAlbumListUrl(),
						this.activity.programPosition, 76);
			}
			// When the total count equals the position, the last item is visible, and a toast says
			// the bottom has been reached.
			if (this.activity.totalCount == position)
			{
				Toast.makeText(this.activity, "到底了~~", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
