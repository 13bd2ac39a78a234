package com.statistics.agent;

import android.content.Context;

/**
 * Stand-in for the third-party analytics agent the app reports to (session and page tracking).
 * The real agent is not on Maven Central; this one records nothing.
 */
public class StatisticsAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}
