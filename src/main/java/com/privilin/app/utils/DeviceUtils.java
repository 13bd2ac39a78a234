/*
 * Static helpers that query Android's ConnectivityManager for network state, show a warning dialog
 * when nothing is connected, and convert dp to pixels from the display density.
 */
package com.privilin.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.branobex.childhood.R;

public class DeviceUtils {
	public static boolean isWifiAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Reports only the Wi-Fi entry's connected state; other network types are ignored.
		return info.isConnected();

	}

	/* 设置当网络断开链接之后状态设定 */
	public static void showNetworkErrorDialog(Context context) {
		// The dialog is shown only when no network is connected; its single button has a null
		// listener, so pressing it just dismisses the dialog.
		if (!isNetworkAvailable(context)) {
			new AlertDialog.Builder(context)
					.setTitle(context.getResources().getString(R.string.tips))
					.setMessage(
							context.getResources().getString(
									R.string.check_network))
					.setPositiveButton("确定", null).show();
		}

	}

	/**
	 * 检查当前网络是否可用
	 */

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as no network.
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Returns true on the first network of any type that is CONNECTED; an empty or
					// null list falls through to false.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}

		}
		return false;
	}
	
	/**
	 * Convert dp to px, according to the device's screen density.
	 */
	public static int dipToPx(Context context, float dips) {
	    // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 3 dp
	    // at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
	    return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
	}
	

}
