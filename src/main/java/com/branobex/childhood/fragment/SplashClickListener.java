/*
 * Lets a tap skip the splash wait by cancelling the activity's pending jumpRunnable and jumping to
 * the main screen at once.
 */
package com.branobex.childhood.fragment;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
	final SplashActivity activity;

	SplashClickListener(SplashActivity splashactivity) {
		activity = splashactivity;
	}

	public void onClick(View view) {
		// Removed first so the scheduled jump cannot call jumpToMain a second time.
		activity.handler.removeCallbacks(activity.jumpRunnable);
		activity.jumpToMain();
	}
}
