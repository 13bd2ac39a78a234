package com.branobex.childhood.fragment;

import android.view.View;

/**
 * The order button asks for the album's order status; a status that calls for payment comes back
 * as 1040 on the activity's messageHandler.
 */
class OrderClickListener implements View.OnClickListener {
	final CategoryRequestMoreDetailActivity activity;

	OrderClickListener(CategoryRequestMoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadOrderInfo();
	}
}
