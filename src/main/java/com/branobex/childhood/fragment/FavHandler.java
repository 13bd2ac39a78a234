/*
 * Handles favourites screen messages keyed by arg2. Event 3 shows the playing image and starts the
 * animation, 8 stops it and shows the idle image, and 1042 starts billing for the current album
 * and sends the result to the activity's listener.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.Logger;
import com.branobex.childhood.R;

import pay.sdk.billing.api.BillingGateway;
import pay.sdk.billing.api.PlayerCallback;

class FavHandler extends Handler {
	final FavActivity activity;

	FavHandler(FavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int event = msg.arg2;
		if (event == 3) {
			this.activity.playImage.setImageResource(R.drawable.playing_img);
			this.activity.startPlayAnimation();
		}
		if (event == 8) {
			this.activity.stopPlayAnimation();
			this.activity.playImage.setImageResource(R.drawable.no_play_img);
		}
		
		if (event == 1042) {
			// Billing starts only while this activity is current, so a 1042 message that reaches
			// it in the background does nothing.
			if (this.activity.isCurrentActivity()) {
				Logger.log("GameInterface.doBilling");

				String productId = String.valueOf(CategoryRequestMoreDetailActivity.albumId);
				String accessToken = AppConstants.token;
				PlayerCallback paylistener = this.activity.listener;
				// resumeAfterPay is cleared after doBilling returns. FavPayListener reads it on a
				// successful payment.
				BillingGateway.doBilling(this.activity, true, true, productId, accessToken, null, paylistener);
				// 将billing权限复位
				CategoryRequestMoreDetailActivity.resumeAfterPay = false;
			}

		}
	}
}
