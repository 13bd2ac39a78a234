/*
 * Holds app-wide static settings, and loadChannel overwrites channel at startup from manifest
 * metadata.
 */
package com.branobex.childhood;

public class AppConfig {
	/**
	 * 渠道号
	 */
	public static String channel = "0";
	public static String appId = "91";
	public static String versionCode = "0";
}
