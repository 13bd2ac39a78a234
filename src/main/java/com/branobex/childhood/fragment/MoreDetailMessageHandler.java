package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.CategoryRequestAlbumList;
import com.privilin.app.entity.RadioInfo;

import pay.sdk.billing.api.BillingGateway;

/**
 * Applies the album detail replies: 1028 the album introduction, 1029 the first program page, 1030
 * a further page, and 1040 an order status that calls for payment.
 */
class MoreDetailMessageHandler extends Handler {
	final CategoryRequestMoreDetailActivity activity;

	MoreDetailMessageHandler(CategoryRequestMoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1028:
			// The introduction carries the album's order fields, and its id is the album id used
			// for ordering and billing.
			activity.orderInfo = (RadioInfo) msg.obj;
			CategoryRequestMoreDetailActivity.albumId = activity.orderInfo.getId();
			activity.nameText.setText(activity.orderInfo.getName());
			activity.introText.setText(activity.orderInfo.getIntroduction());
			activity.loadImage(activity.orderInfo.getAlbumDetailImgUrl(), activity.detailImage);
			break;
		case 1029:
			activity.albumList = (CategoryRequestAlbumList) msg.obj;
			activity.programAdapter.items = activity.albumList.getRadioList();
			// Ceiling division: a count of 25 with pageSize "10" gives 3 pages.
			int pageSize = Integer.valueOf(activity.pageSize);
			activity.totalPages = (activity.albumList.getCount() + pageSize - 1) / pageSize;
			activity.programAdapter.notifyDataSetChanged();
			break;
		case 1030:
			CategoryRequestAlbumList more = (CategoryRequestAlbumList) msg.obj;
			if (more.getRadioList() != null) {
				activity.programAdapter.items.addAll(more.getRadioList());
				activity.programAdapter.notifyDataSetChanged();
			}
			if (activity.footerAdded) {
				activity.listView.removeFooterView(activity.footerView);
				activity.footerAdded = false;
			}
			activity.hasMore = true;
			break;
		case 1040:
			// The order button's request; after a successful payment the order is recorded.
			activity.payOrderRequired = true;
			BillingGateway.doBilling(activity, true, true, String.valueOf(CategoryRequestMoreDetailActivity.albumId),
					activity.orderInfo.getPrice_index_id(), null, activity.payCallback);
			break;
		}
	}
}
