/*
 * Starts billing for the detail player. When a message carries event 1042 in arg2, it calls
 * BillingGateway for the current album with the shared access token and sends the result to the
 * activity's playerListener.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.Logger;

import pay.sdk.billing.api.BillingGateway;
import pay.sdk.billing.api.PlayerCallback;

class DetailPlayerBillingHandler extends Handler {
	final DetailPlayerActivity activity;

	DetailPlayerBillingHandler(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The event code is read from arg2, not from what, and any other value does nothing.
		int event = msg.arg2;
		if (event == 1042) {
			Logger.log("GameInterface.doBilling");

			String productId = String.valueOf(CategoryRequestMoreDetailActivity.albumId);
			String accessToken = AppConstants.token;
			PlayerCallback paylistener = this.activity.playerListener;
			// resumeAfterPay is cleared once doBilling returns. DetailPlayerPayListener checks
			// this flag on a successful payment to choose its path.
			BillingGateway.doBilling(this.activity, true, true, productId, accessToken, null, paylistener);
			// 将billing权限复位
			CategoryRequestMoreDetailActivity.resumeAfterPay = false;
		}
	}
}
