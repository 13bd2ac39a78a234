/*
 * Reacts to player states on the interactive request screen, reading the state from arg2. State 3
 * shows the playing icon and starts the animation, state 8 stops it, and state 1042 starts billing
 * for the current album when isCurrentActivity returns true. The result of the billing arrives at
 * the activity's payCallback.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.Logger;
import com.branobex.childhood.R;

/**
 * 需求互动播放状态监听处理类
 */
class RequestMoreHandler extends Handler {
	
	final CategoryRequestMoreActivity categoryRequestMoreActivity;

	RequestMoreHandler(CategoryRequestMoreActivity categoryRequestMoreActivity) {
		this.categoryRequestMoreActivity = categoryRequestMoreActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		int playerState = msg.arg2;
		if (playerState == 3) {
			categoryRequestMoreActivity.playImage.setImageResource(R.drawable.playing_img);
			categoryRequestMoreActivity.startPlayAnimation();
		}
		if (playerState == 8) {
			categoryRequestMoreActivity.stopPlayAnimation();
			categoryRequestMoreActivity.playImage.setImageResource(R.drawable.no_play_img);
		}
		if (playerState == 1042 && categoryRequestMoreActivity.isCurrentActivity()) {
			Logger.log("GameInterface.doBilling");
			// The album id comes from a static field of the detail activity as a string, and the
			// shared token and the activity's payCallback are passed along with it.
			pay.sdk.billing.api.BillingGateway.doBilling(categoryRequestMoreActivity, true, true, String
					.valueOf(CategoryRequestMoreDetailActivity.albumId),
					AppConstants.token, null, categoryRequestMoreActivity.payCallback);
			// Clearing resumeAfterPay after the call means that a success reported to either pay
			// callback takes the purchase path instead of resuming preview playback.
			CategoryRequestMoreDetailActivity.resumeAfterPay = false;
		}
	}
}
