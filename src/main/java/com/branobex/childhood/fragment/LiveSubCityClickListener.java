/*
 * Plays the tapped entry of the channel list after a city has been chosen, taking it from the
 * channel adapter's current items, and shows the play guide at the tapped row.
 */
package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.player.PlayerUtils;

		class LiveSubCityClickListener implements AdapterView.OnItemClickListener {
			
			final LiveCityClickListener liveCityListener;

			LiveSubCityClickListener(LiveCityClickListener liveCityListener) {
				this.liveCityListener = liveCityListener;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reaches the activity through the city listener's handler, so the item matches
				// whatever LiveCityClickListener last put into the adapter.
				PlayerUtils.play((RadioInfo) liveCityListener.liveListHandler.categoryCommLiveActivity.channelAdapter.items.get(position),
						liveCityListener.liveListHandler.categoryCommLiveActivity);
				liveCityListener.liveListHandler.categoryCommLiveActivity.showPlayGuide(view);
			}
		};
