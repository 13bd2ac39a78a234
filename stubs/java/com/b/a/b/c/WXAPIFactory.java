package com.b.a.b.c;

import android.content.Context;

/**
 * Stand-in for the WeChat Open SDK's WXAPIFactory: hands out an IWXAPI that talks to no WeChat app.
 */
public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return false;
			}
		};
	}
}
