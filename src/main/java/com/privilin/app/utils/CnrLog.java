/*
 * Writes verbose log messages under one fixed tag, gated by a flag that subclasses or package
 * classes can switch off.
 */
package com.privilin.app.utils;

import android.util.Log;

public class CnrLog {
	protected  static boolean logEnabled = true;
	private static String logTag = "cnrplayer";

	public static void logVerbose(String msg) {
		if (logEnabled) {
			Log.v(logTag, msg);
		}
	}

}
