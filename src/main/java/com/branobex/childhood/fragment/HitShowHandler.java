/*
 * Receives the hot category list for HitShowFragment as message 1022. When the list is not null,
 * it gives it to the grid adapter and redraws.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.Logger;

import java.util.ArrayList;

class HitShowHandler extends Handler {
	final HitShowFragment fragment;

	HitShowHandler(HitShowFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1022:
			// The field is set even when the list is null, while the adapter keeps its previous
			// items.
			this.fragment.hitShowInfos = (ArrayList) msg.obj;
			Logger.log("hitShowInfos : " + this.fragment.hitShowInfos);
			if (this.fragment.hitShowInfos != null) {
				this.fragment.adapter.items = this.fragment.hitShowInfos;
				this.fragment.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
