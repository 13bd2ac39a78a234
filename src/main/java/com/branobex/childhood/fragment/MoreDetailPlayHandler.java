package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.AppConstants;
import com.branobex.childhood.R;

import pay.sdk.billing.api.BillingGateway;

/**
 * Player state in arg2: 3 starts and 8 stops the play animation. 1042 (payment required) starts
 * billing while this screen is the current one; a closed screen takes its handler off
 * PlayerManager.
 */
class MoreDetailPlayHandler extends Handler {
	final CategoryRequestMoreDetailActivity activity;

	MoreDetailPlayHandler(CategoryRequestMoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int playerState = msg.arg2;
		if (playerState == 3) {
			activity.playImage.setImageResource(R.drawable.playing_img);
			activity.startPlayAnimation();
		}
		if (playerState == 8) {
			activity.stopPlayAnimation();
			activity.playImage.setImageResource(R.drawable.no_play_img);
		}
		if (playerState == 1042 && activity.isCurrentActivity()) {
			// Paying here unlocks the next program, not an order from the order button.
			activity.payOrderRequired = false;
			BillingGateway.doBilling(activity, true, true, String.valueOf(CategoryRequestMoreDetailActivity.albumId),
					AppConstants.token, null, activity.payCallback);
			CategoryRequestMoreDetailActivity.resumeAfterPay = false;
		}
	}
}
