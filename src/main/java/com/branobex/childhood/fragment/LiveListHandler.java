/*
 * Builds the live-channel screen from message 1025. The list of areas becomes the left city list,
 * and the first area's child models fill the channel list. It puts LiveRadioClickListener on the
 * channel list and LiveCityClickListener on the city list. The city listener later replaces both
 * the channel data and the channel listener, so these classes share state through the activity's
 * areas, channelAdapter and list fields.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.CategoryLiveListInfo;
import com.privilin.fm.adapter.CategoryLeftAdapter;
import com.privilin.fm.adapter.ChannelListAdapter;

import java.util.ArrayList;

/**
 * 直播入口频道列表处理类
 */
class LiveListHandler extends Handler {
	
	final CategoryCommLiveActivity categoryCommLiveActivity;

	LiveListHandler(CategoryCommLiveActivity categoryCommLiveActivity) {
		this.categoryCommLiveActivity = categoryCommLiveActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1025:
			// The list is stored even when it is null or empty, but the lists are rebuilt only
			// when at least one area exists.
			categoryCommLiveActivity.areas = (ArrayList<CategoryLiveListInfo>) msg.obj;
			if (categoryCommLiveActivity.areas != null && categoryCommLiveActivity.areas.size() > 0) {
				categoryCommLiveActivity.channelAdapter = new ChannelListAdapter(categoryCommLiveActivity,
						((CategoryLiveListInfo) categoryCommLiveActivity.areas.get(0)).childModels);
				categoryCommLiveActivity.channelListView.setAdapter(categoryCommLiveActivity.channelAdapter);
				categoryCommLiveActivity.channelListView.setOnItemClickListener(new LiveRadioClickListener(this));

				// The city adapter also takes the channel adapter, so it has to be created after
				// it.
				categoryCommLiveActivity.cityAdapter = new CategoryLeftAdapter(categoryCommLiveActivity,
						categoryCommLiveActivity.areas, categoryCommLiveActivity.channelAdapter);
				categoryCommLiveActivity.cityListView.setAdapter(categoryCommLiveActivity.cityAdapter);
				categoryCommLiveActivity.cityListView.setOnItemClickListener(new LiveCityClickListener(this));
			}
			break;
		default:
			break;
		}
	}

}
