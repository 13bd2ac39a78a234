/*
 * Turns message 1, posted by GalleryAutoScrollTask, into a scrollFromHandler call on the gallery;
 * other codes are ignored.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;

class GalleryHandler extends Handler {
	final HeaderGallery owner;

	GalleryHandler(HeaderGallery owner) {
		super();
		this.owner = owner;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			this.owner.scrollFromHandler();
			break;
		}
	}
}
