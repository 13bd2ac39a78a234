/*
 * Handles favorites traffic for a FavoritesLayout. Messages 100112 and 100113 carry lists of
 * FavList pages. The radios of each list whose total page count is at least the current page
 * counter are appended to type2Radios or type1Radios, and that counter then advances. Message 1024
 * carries a RadioInfo to cancel, sent as a POST with reply code 1018. A 1018 reply shows a short
 * toast when its object equals "0".
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.privilin.app.entity.FavList;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.IdentityUtils;

import java.util.ArrayList;

class FavoritesHandler extends Handler {
	final FavoritesLayout owner;

	FavoritesHandler(FavoritesLayout owner) {
		super();
		this.owner = owner;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1018:
			// equals is called on obj, so a 1018 message must carry a non-null reply.
			if (message.obj.equals("0")) {
				Toast.makeText(this.owner.context, "删除成功！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 100112:
			this.owner.favResponseLists = ((ArrayList) message.obj);
			int listIndex;
			for (listIndex = 0; listIndex < this.owner.favResponseLists.size(); ++listIndex) {
				// For example, with type2Page 3 and a list reporting total page "2", that list's
				// radios are skipped. parseInt throws if the total is not numeric.
				if (this.owner.type2Page <= Integer
						.parseInt(((FavList) this.owner.favResponseLists.get(listIndex))
								.getTotalPage())) {
					int radioIndex;
					for (radioIndex = 0; radioIndex < ((FavList) this.owner.favResponseLists.get(listIndex))
							.getRadioList().size(); ++radioIndex) {
						this.owner.type2Radios
								.add((RadioInfo) ((FavList) this.owner.favResponseLists.get(listIndex))
										.getRadioList().get(radioIndex));
					}
				}
			}

			// Shows the accumulated type 2 radios on page 0, the only result page.
			this.owner.showRadioList(0, this.owner.type2Radios);
			++this.owner.type2Page;
			break;
		case 100113:
			this.owner.favResponseLists = ((ArrayList) message.obj);
			int index = 0;
			for (index = 0; index < this.owner.favResponseLists.size(); ++index) {
				if (this.owner.type1Page <= Integer
						.parseInt(((FavList) this.owner.favResponseLists.get(index))
								.getTotalPage())) {
					int itemIndex;
					for (itemIndex = 0; itemIndex < ((FavList) this.owner.favResponseLists.get(index))
							.getRadioList().size(); ++itemIndex) {
						this.owner.type1Radios
								.add((RadioInfo) ((FavList) this.owner.favResponseLists.get(index))
										.getRadioList().get(itemIndex));
					}
				}
			}

			// The counter advances even when no list passed the page check.
			++this.owner.type1Page;
			break;
		case 1024:
			RadioInfo radio = ((RadioInfo) message.obj);
			this.owner.requestParams.put("sn",
					IdentityUtils.getSerialNumber(this.owner.context));
			this.owner.requestParams.put("type_id", radio.getType());
			this.owner.requestParams.put("value_id", Integer.toString(radio.getId()));
			RequestSender
					.getInstance()
					.sendPost(this.owner.context,
							"http://api.radio.example/favorite/cancel",
							this.owner.cancelCallback, 1018,
							this.owner.requestParams);
			// Cleared right after sending, as requestFavList also does, so these keys do not carry
			// into the next request.
			this.owner.requestParams.clear();
			break;
		}
	}
}
