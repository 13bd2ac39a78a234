package com.privilin.app.utils;

import android.os.Build;

import com.branobex.childhood.CnrfmApplication;

public class CommonUtils {

	/**
	 * ARM architecture version of the device's main ABI: 5 for armeabi, 7 for armeabi-v7a, 8 for
	 * arm64-v8a, 0 for any other.
	 */
	public static int getDeviceLevel() {
		String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
		if (abi.equals("arm64-v8a")) {
			return 8;
		} else if (abi.equals("armeabi-v7a")) {
			return 7;
		} else if (abi.equals("armeabi")) {
			return 5;
		}
		return 0;
	}

	/**
	 * Resource id of the drawable with this name, 0 if there is none.
	 */
	public static int getDrawableId(String name) {
		return CnrfmApplication.getAppContext().getResources().getIdentifier(name, "drawable",
				CnrfmApplication.getAppContext().getPackageName());
	}
}
