/*
 * Runs on a Timer thread and only posts message 1 to the gallery's scrollHandler, so the scroll
 * happens on the handler's thread.
 */
package com.privilin.fm.widget;

import android.os.Message;

import java.util.TimerTask;

class GalleryAutoScrollTask extends TimerTask {
	final HeaderGallery owner;

	GalleryAutoScrollTask(HeaderGallery owner) {
		super();
		this.owner = owner;
	}

	public void run() {
		Message message = Message.obtain();
		message.what = 1;
		this.owner.scrollHandler.sendMessage(message);
	}
}
