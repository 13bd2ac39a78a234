/*
 * Handler for VideoActivity that passes every message to the base Handler, which does nothing with
 * it.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

class VideoHandler extends Handler {

	final VideoActivity activity;

	VideoHandler(VideoActivity videoactivity) {
		super();
		this.activity = videoactivity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
