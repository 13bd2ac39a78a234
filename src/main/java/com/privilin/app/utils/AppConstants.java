/*
 * Mutable process-wide static state: paging and selection counters, login status, token, user id
 * and the current city.
 */
package com.privilin.app.utils;

public class AppConstants {
	public static int itemCount = 0;
	public static int pageIndex = 0;
	public static int selectedIndex = 0;
	public static boolean isLoggedIn = false;

	public static String token = "";
	public static String userId = "";

	public static String cityName = "北京"; // 设置当前城市默认是北京
}
