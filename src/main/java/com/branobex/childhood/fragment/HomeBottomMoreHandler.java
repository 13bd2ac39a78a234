/*
 * Fills the "more" list from message 94, showing only the radio list of the first HomeMoreInfo.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.HomeMoreInfo;

import java.util.ArrayList;

class HomeBottomMoreHandler extends Handler {
	final HomeBottomMoreActivity activity;

	HomeBottomMoreHandler(HomeBottomMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 94:
			this.activity.items = (ArrayList<HomeMoreInfo>) msg.obj;
			// A null or empty reply leaves the adapter unchanged.
			if (this.activity.items != null && this.activity.items.size() > 0) {
				// Only the first HomeMoreInfo is shown.
				this.activity.adapter.items = this.activity.items.get(0).getRadioList();
				this.activity.adapter.notifyDataSetChanged();
			}
			break;
		}

	}
}
