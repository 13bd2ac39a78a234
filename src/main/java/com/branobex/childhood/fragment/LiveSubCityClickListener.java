package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.player.PlayerUtils;

		class LiveSubCityClickListener implements AdapterView.OnItemClickListener {
			
			final LiveCityClickListener liveCityHandler;

			LiveSubCityClickListener(LiveCityClickListener liveCityHandler) {
				this.liveCityHandler = liveCityHandler;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PlayerUtils.play((RadioInfo) liveCityHandler.liveListHandler.categoryCommLiveActivity.areaAdapter.items.get(position),
						liveCityHandler.liveListHandler.categoryCommLiveActivity);
				liveCityHandler.liveListHandler.categoryCommLiveActivity.showPlayGuide(view);
			}
		};
