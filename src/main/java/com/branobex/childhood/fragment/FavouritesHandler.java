/*
 * Handles favourites screen messages by what. 1015 appends a loaded page of favourites and moves
 * the page counter forward. 1018 reports a delete result. 1024 sends a cancel request for an id,
 * tagged 1018.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.privilin.app.entity.FavList;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.IdentityUtils;

import java.util.ArrayList;

class FavouritesHandler extends Handler {
	final FavouritesActivity activity;

	FavouritesHandler(FavouritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1015:
			this.activity.items = (ArrayList<FavList>) msg.obj;
			for (int i = 0; i < this.activity.items.size(); i++) {
				// A group's radios are added only while pageIndex has not passed its totalPage;
				// for example, pageIndex 4 with totalPage "3" adds nothing. totalPage must parse
				// as an int.
				if (this.activity.pageIndex <= Integer.parseInt(this.activity.items.get(i)
						.getTotalPage())) {
					for (int j = 0; j < this.activity.items.get(i).getRadioList().size(); j++) {

						this.activity.favourites.add(this.activity.items.get(i).getRadioList()
								.get(j));

					}
				}
			}

			// showFavourites receives the whole growing list, not just this page.
			this.activity.showFavourites(this.activity.favourites);

			// pageIndex moves forward even when nothing was added.
			this.activity.pageIndex = this.activity.pageIndex + 1;
			break;
		case 1018:
			// Only a result of "0" shows a toast. msg.obj must not be null.
			if (msg.obj.equals("0"))
				Toast.makeText(this.activity.context, "删除成功！", Toast.LENGTH_SHORT).show();
			break;
		case 1024:
			String mid = (String) msg.obj;
			// params is shared on the activity and is cleared right after the send, so the next
			// request starts empty.
			this.activity.params.put("id", mid);
			this.activity.params.put("sn", IdentityUtils.getSerialNumber(this.activity.context));
			RequestSender.getInstance().sendPost(this.activity.context,
					"http://api.service.example/favorite/cancel", this.activity.pageCallback,
					1018, this.activity.params);
			this.activity.params.clear();
			break;
		}
	}
}
