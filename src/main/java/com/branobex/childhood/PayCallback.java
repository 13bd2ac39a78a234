/*
 * Handles the result of the billing flow that PlayerHandler starts and shows a toast naming the
 * outcome.
 */
package com.branobex.childhood;

import android.widget.Toast;

import com.privilin.app.utils.AppConstants;
import com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity;
import com.branobex.childhood.player.PlayerManager;

class PayCallback implements pay.sdk.billing.api.PlayerCallback {

	final MainFragmentActivity activity;

	PayCallback(MainFragmentActivity mainfragmentactivity) {
		activity = mainfragmentactivity;
	}

	@Override
	public void onResult(int error, String message, Object extra) {
		String msg;
		// -1 means failure, 0 success, and any other code cancellation. On success with
		// resumeAfterPay set, playback resumes; otherwise the album order is posted, the user is
		// marked logged in and the player moves to the next item.
		switch (error) {
		case -1:
			msg = "支付失败";
			break;
		case 0:
			msg = "支付成功";
			if (CategoryRequestMoreDetailActivity.resumeAfterPay) {
				PlayerManager.getInstance().resumePlayback();
				break;
			}
			activity.buyAlbum();
			AppConstants.isLoggedIn = true;
			PlayerManager.getInstance().next();
			break;
		default:
			msg = "取消支付";
			break;
		}
		Toast.makeText(CnrfmApplication.getAppContext(), msg, Toast.LENGTH_SHORT)
				.show();
	}
}
