/*
 * Receives rank detail data as message 1023. It passes the radio list to the activity only when
 * the list is present and not empty.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.HitShowDetailList;

class HitShowRankDataHandler extends Handler {
	final HitShowRankActivity activity;

	HitShowRankDataHandler(HitShowRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1023:
			// detailList is stored even when it is null or empty. In that case the shown list
			// stays as it was.
			this.activity.detailList = (HitShowDetailList) msg.obj;
            if (this.activity.detailList != null && this.activity.detailList.getRadioList() != null && this.activity.detailList.getRadioList().size() > 0) {
            	this.activity.updateList(this.activity.detailList.getRadioList());
            }
		}
	}
}
