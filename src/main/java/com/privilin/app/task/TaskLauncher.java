/*
 * Creates a fresh ResponseHandler for each request and attaches the listener before sending, so
 * the result can reach it.
 */
package com.privilin.app.task;

import android.content.Context;

public class TaskLauncher {

	public static void launch(String url, ResultListener listener,
			String method, byte[] data, Context context) {

		ResponseHandler handler = new ResponseHandler();
		handler.setListener(listener);
		handler.sendRequest(url, method, data, context);

	}

}
