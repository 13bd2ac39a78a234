/*
 * Handles billing results for the interactive request screen: code 0 means success, -1 failure,
 * and anything else cancel, and each ends in a toast. On success, if the detail activity's
 * resumeAfterPay flag is set, preview playback resumes. Otherwise the order purchase is requested,
 * the shared login flag is set, and the player moves to the next item.
 */
package com.branobex.childhood.fragment;

import android.widget.Toast;

import com.privilin.app.utils.AppConstants;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.player.PlayerManager;

/**
 * 需求互动付费点播回调
 */
class RequestMorePayCallback implements pay.sdk.billing.api.PlayerCallback {
	
	final CategoryRequestMoreActivity activity;

	RequestMorePayCallback(CategoryRequestMoreActivity activity) {
		this.activity = activity;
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
				activity.requestOrderBuy();
				AppConstants.isLoggedIn = true;
				PlayerManager.getInstance().next();
			}
			break;
		case -1:
			msg = "支付失败";
			break;
		default:
			msg = "取消支付";
			break;
		}
		// The toast uses the application context, so it does not depend on this activity still
		// existing.
		Toast.makeText(CnrfmApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
	}

}
