package com.privilin.app.utils;

public class TimeUtils {

	/**
	 * A media time in milliseconds as "mm:ss".
	 */
	public static String formatTime(int millis) {
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
