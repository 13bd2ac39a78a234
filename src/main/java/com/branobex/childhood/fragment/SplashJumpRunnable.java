/*
 * Delayed task that moves the splash activity on to the main screen by calling jumpToMain.
 */
package com.branobex.childhood.fragment;

class SplashJumpRunnable implements Runnable {
	final SplashActivity activity;

	SplashJumpRunnable(SplashActivity splashactivity) {
		activity = splashactivity;
	}

	public void run() {
		activity.jumpToMain();
	}
}
