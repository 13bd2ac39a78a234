/*
 * Routes 1023 replies to a HitShowLayout. A reply of type "0" sets the all count and appends its
 * radios to page 0; any other type sets the latest count and appends to page 1.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.HitShowDetailList;

class HitShowHandler extends Handler {
	final HitShowLayout owner;

	HitShowHandler(HitShowLayout owner) {
		super();
		this.owner = owner;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1023:
			this.owner.detailList = ((HitShowDetailList) message.obj);
			// A null reply, or one without a type, is kept in detailList but otherwise ignored.
			if ((this.owner.detailList != null)
					&& (this.owner.detailList.getType() != null)) {
				if (this.owner.detailList.getType().equals("0")) {
					this.owner.allCount = this.owner.detailList.getCount();
					this.owner.showItems(0, this.owner.detailList.getRadioList());
				} else {
					this.owner.latestCount = this.owner.detailList.getCount();
					this.owner.showItems(1, this.owner.detailList.getRadioList());
				}
			}

			break;
		}
	}
}
