/*
 * Shows text in the given context as a short-duration toast in a single call.
 */
package com.privilin.app.utils;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
