/*
 * Handles a tap on a city in the left list of the live-channel screen. It marks that city
 * selected, fills the channel list with the city's sub-city entries, and hands channel taps over
 * to LiveSubCityClickListener.
 */
package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.CategoryLiveListInfo;

		class LiveCityClickListener implements AdapterView.OnItemClickListener {
			
			final LiveListHandler liveListHandler;

			LiveCityClickListener(LiveListHandler liveListHandler) {
				this.liveListHandler = liveListHandler;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				liveListHandler.categoryCommLiveActivity.cityAdapter.selectedPosition = position;
				liveListHandler.categoryCommLiveActivity.cityAdapter.notifyDataSetChanged();

				liveListHandler.categoryCommLiveActivity.channelAdapter.items = ((CategoryLiveListInfo) liveListHandler.categoryCommLiveActivity.areas.get(position)).getSubCityList();
				// After this swap, channel taps index into channelAdapter.items instead of the
				// first area's childModels, which matches what the list now shows.
				liveListHandler.categoryCommLiveActivity.channelListView.setOnItemClickListener(new LiveSubCityClickListener(this));
				liveListHandler.categoryCommLiveActivity.channelAdapter.notifyDataSetChanged();
			}
		};
