package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {
	final OtherGuideLayout owner;

	GuideHandler(OtherGuideLayout owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Message 1 comes from showInWindow and starts the arrow once the layout is in the window.
	 */
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			this.owner.startGuide();
			break;
		}
	}
}
