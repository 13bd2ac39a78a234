package com.branobex.childhood.fragment;

import android.widget.Toast;

import com.privilin.app.utils.AppConstants;
import com.branobex.childhood.player.PlayerManager;

class RequestMoreDetailPayCallback implements a.a.a.a.e {
	
	final CategoryRequestMoreDetailActivity categoryRequestMoreDetailActivity;

	RequestMoreDetailPayCallback(
			CategoryRequestMoreDetailActivity categoryRequestMoreDetailActivity) {
		this.categoryRequestMoreDetailActivity = categoryRequestMoreDetailActivity;
	}

	@Override
	public void a(int resultCode, String message, Object result) {
		String msg;
		switch (resultCode) {
		case 0:
			msg = "支付成功";
			// 改变内容状态
			if (CategoryRequestMoreDetailActivity.previewMode) {
				// 预览模式播放
				PlayerManager.getInstance().resumePlayback();
			} else {
				categoryRequestMoreDetailActivity.hideLoading();
				if (categoryRequestMoreDetailActivity.payOrderRequired) {
					categoryRequestMoreDetailActivity.productInfo.setIs_payorder(true);
					categoryRequestMoreDetailActivity.refreshPayState();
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
		Toast.makeText(categoryRequestMoreDetailActivity, msg, Toast.LENGTH_SHORT).show();
	}
}
