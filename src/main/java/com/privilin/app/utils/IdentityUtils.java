package com.privilin.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.branobex.childhood.AppConfig;
import com.branobex.childhood.CnrfmApplication;
import com.privilin.fm.uuid.UUID;

/**
 * Device and app identifiers sent with requests. Values that only the server side knows (project
 * id, sign prefix) are read from the manifest's meta-data.
 */
public class IdentityUtils {

	/**
	 * Device id of the application context; see getDeviceId.
	 */
	public static String getUniqueId() {
		return getDeviceId(CnrfmApplication.getAppContext());
	}

	public static String getProjectId(Context context) {
		return getMetaData(context, "PROJECT_ID");
	}

	public static String getAppId(Context context) {
		return AppConfig.appId;
	}

	/**
	 * Prefix of the code signed into a program play request.
	 */
	public static String getSignPrefix(Context context) {
		return getMetaData(context, "SIGN_PREFIX");
	}

	/**
	 * IMEI, or ANDROID_ID where the system withholds it (API 29 and later).
	 */
	public static String getDeviceId(Context context) {
		String id = null;
		try {
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
		}
		return id != null ? id : getAndroidId(context);
	}

	/**
	 * IMSI, or ANDROID_ID where the system withholds it (API 29 and later).
	 */
	public static String getImsi(Context context) {
		String imsi = null;
		try {
			imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (SecurityException e) {
		}
		return imsi != null ? imsi : getAndroidId(context);
	}

	/**
	 * Hardware serial number (the request parameter sn), or ANDROID_ID where the system withholds
	 * it.
	 */
	public static String getSerialNumber(Context context) {
		String sn = Build.SERIAL;
		return sn != null && !sn.equals(Build.UNKNOWN) ? sn : getAndroidId(context);
	}

	/**
	 * Hash sent with the activation, computed like the request hash.
	 */
	public static String getHash(Context context, String appId) {
		UUID uuid = new UUID();
		uuid.setGuid(getDeviceId(context) + "_" + appId);
		return uuid.nativeGuidCal(context, uuid);
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info != null ? info.versionCode : 0;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info != null ? info.versionName : "";
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * A meta-data value as text (aapt stores numbers as Integer); "" when it is not set.
	 */
	private static String getMetaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get(name) != null) {
				return String.valueOf(info.metaData.get(name));
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return "";
	}
}
