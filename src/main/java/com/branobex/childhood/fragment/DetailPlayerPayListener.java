/*
 * Handles the billing result for the detail player and shows it in a toast: code -1 is a failure,
 * 0 is a success, and any other code is a cancel.
 */
package com.branobex.childhood.fragment;

import android.widget.Toast;

import com.privilin.app.utils.AppConstants;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.player.PlayerManager;

import pay.sdk.billing.api.PlayerCallback;

class DetailPlayerPayListener implements PlayerCallback {
	final DetailPlayerActivity activity;

	DetailPlayerPayListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onResult(int code, String msg, Object arg) {

		String payState;

		switch (code) {
		case -1:
			payState = "支付失败";
			break;
		case 0:
			payState = "支付成功";
			// On success with the flag false, it loads the recommend order, sets the logged-in
			// flag and moves to the next item. With the flag true, it only resumes playback.
			if (CategoryRequestMoreDetailActivity.resumeAfterPay == false) {
				this.activity.loadRecommendOrder();
				AppConstants.isLoggedIn = true;
				PlayerManager.getInstance().next();
			} else {
				PlayerManager.getInstance().resumePlayback();
			}
			break;
		default:
			payState = "取消支付";
			break;
		}
		// The application context keeps the toast from depending on the activity.
		Toast.makeText(CnrfmApplication.getAppContext(), payState, Toast.LENGTH_SHORT)
				.show();

	}
}
