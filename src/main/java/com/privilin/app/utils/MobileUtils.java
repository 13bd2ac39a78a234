/*
 * Activity whose only behavior is the default onCreate; it also holds two static phone fields that
 * start as null.
 */
package com.privilin.app.utils;

import android.app.Activity;
import android.os.Bundle;

public class MobileUtils extends Activity {
	public static String phoneNumber = null;
	public static String phoneModel = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
