/*
 * Applies list replies to CategoryRequestMoreLayout's two tabs. Code 1027 replaces a tab's list
 * and works out its page count, while 1031 appends a further page. Reply type "0" selects the
 * first tab and any other type the second. After a usable reply it re-enables loading for that tab
 * and removes the loading footer, undoing what LoadMoreScrollListener set before sending.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.CategoryRequestMoreList;

class CategoryRequestMoreHandler extends Handler {
	final CategoryRequestMoreLayout layout;

	CategoryRequestMoreHandler(CategoryRequestMoreLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null reply, a missing type, or an empty radio list leaves the lists, flags and footer
		// exactly as they were.
		layout.response = (CategoryRequestMoreList) msg.obj;
		if (layout.response != null && layout.response.getType() != null
				&& layout.response.getRadioList() != null
				&& layout.response.getRadioList().size() > 0) {
			switch (msg.what) {
			case 1027: {
				if (layout.response.getType().equals("0")) {
					layout.firstList = layout.response.getRadioList();
					layout.firstTotalCount = layout.response.getCount();
					// This is ceiling division: a count of 25 with pageSize "10" leaves 5 over,
					// giving 25/10+1 = 3 pages, while a count of 20 gives exactly 2.
					if (layout.firstTotalCount % Integer
							.valueOf(layout.pageSize) == 0) {
						layout.firstTotalPages = layout.firstTotalCount
								/ Integer.valueOf(layout.pageSize);
					} else {
						layout.firstTotalPages = layout.firstTotalCount
								/ Integer.valueOf(layout.pageSize) + 1;
					}
					// Lifts the block on load-more, which LoadMoreScrollListener sets to false
					// before it sends a request.
					layout.canLoadFirst = true;
					layout.updateList(0, layout.firstList);
					// The footer count is checked because the footer is only attached while a
					// load-more is pending.
					if (layout.firstPage.resultList.getFooterViewsCount() > 0) {
						layout.firstPage.resultList
								.removeFooterView(layout.footerView);
						layout.firstFooterAdded = false;
					}

				} else {
					layout.secondList = layout.response.getRadioList();
					layout.canLoadSecond = true;
					layout.secondTotalCount = layout.response.getCount();
					layout.updateList(1, layout.secondList);
					if (layout.secondTotalCount
							% Integer.valueOf(layout.pageSize) == 0) {
						layout.secondTotalPages = layout.secondTotalCount
								/ Integer.valueOf(layout.pageSize);
					} else {
						layout.secondTotalPages = layout.secondTotalCount
								/ Integer.valueOf(layout.pageSize) + 1;
					}
					if (layout.secondPage.resultList.getFooterViewsCount() > 0) {
						layout.secondPage.resultList
								.removeFooterView(layout.footerView);
						layout.secondFooterAdded = false;
					}
				}

				break;
			}
			case 1031: {
				if (layout.response.getType().equals("0")) {
					// Appends to the list kept from the first load, so a 1031 reply for a tab
					// expects that tab's 1027 reply to have arrived first.
					layout.firstList.addAll(layout.response.getRadioList());
					layout.updateList(0, layout.firstList);
					layout.canLoadFirst = true;
					if (layout.firstPage.resultList.getFooterViewsCount() > 0) {
						layout.firstPage.resultList
								.removeFooterView(layout.footerView);
						layout.firstFooterAdded = false;
					}

				} else {
					layout.secondList.addAll(layout.response.getRadioList());
					layout.updateList(1, layout.secondList);
					layout.canLoadSecond = true;
					if (layout.secondPage.resultList.getFooterViewsCount() > 0) {
						layout.secondPage.resultList
								.removeFooterView(layout.footerView);
						layout.secondFooterAdded = false;
					}
				}

				break;

			}
			}
		}
	}

}
