/*
 * Handles the billing result for the detail screen, and every path ends in a toast: code 0 means
 * success, -1 failure, and any other code cancel. When the detail activity's static resumeAfterPay
 * flag is set, success resumes preview playback; otherwise it goes on to the order steps.
 */
package com.branobex.childhood.fragment;

import android.widget.Toast;

import com.privilin.app.utils.AppConstants;
import com.branobex.childhood.player.PlayerManager;

class RequestMoreDetailPayCallback implements pay.sdk.billing.api.PlayerCallback {
	
	final CategoryRequestMoreDetailActivity categoryRequestMoreDetailActivity;

	RequestMoreDetailPayCallback(
			CategoryRequestMoreDetailActivity categoryRequestMoreDetailActivity) {
		this.categoryRequestMoreDetailActivity = categoryRequestMoreDetailActivity;
	}

	@Override
	public void onResult(int resultCode, String message, Object result) {
		String msg;
		switch (resultCode) {
		case 0:
			msg = "支付成功";
			// 改变内容状态
			if (CategoryRequestMoreDetailActivity.resumeAfterPay) {
				// 预览模式播放
				PlayerManager.getInstance().resumePlayback();
			} else {
				// hideLoading runs only on the path that does not resume preview playback.
				categoryRequestMoreDetailActivity.hideLoading();
				// If an order is required, the order is marked paid and its purchase is requested.
				// Otherwise the shared login flag is set and the player moves to the next item.
				if (categoryRequestMoreDetailActivity.payOrderRequired) {
					categoryRequestMoreDetailActivity.orderInfo.setIs_payorder(true);
					categoryRequestMoreDetailActivity.requestOrderBuy();
				} else {
					AppConstants.isLoggedIn = true;
					PlayerManager.getInstance().next();
				}
			}
			break;
		case -1:
			msg = "支付失败";
			break;
		default:
			msg = "取消支付";
			break;
		}
		// The toast uses the detail activity as its context.
		Toast.makeText(categoryRequestMoreDetailActivity, msg, Toast.LENGTH_SHORT).show();
	}
}
