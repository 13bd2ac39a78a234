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
				liveListHandler.categoryCommLiveActivity.channelAdapter.selectedPosition = position;
				liveListHandler.categoryCommLiveActivity.channelAdapter.notifyDataSetChanged();

				liveListHandler.categoryCommLiveActivity.areaAdapter.items = ((CategoryLiveListInfo) liveListHandler.categoryCommLiveActivity.areas.get(position)).getSubCityList();
				liveListHandler.categoryCommLiveActivity.channelListView.setOnItemClickListener(new LiveSubCityClickListener(this));
				liveListHandler.categoryCommLiveActivity.areaAdapter.notifyDataSetChanged();
			}
		};
