/*
 * Plays the tapped channel from the first area's child models and shows the play guide at the
 * tapped row.
 */
package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.CategoryLiveListInfo;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.player.PlayerUtils;

		class LiveRadioClickListener implements AdapterView.OnItemClickListener {
			
			final LiveListHandler liveListHandler;

			LiveRadioClickListener(LiveListHandler liveListHandler) {
				this.liveListHandler = liveListHandler;
			}

			/**
			 * Position indexes the first area's childModels, the same list LiveListHandler gave
			 * the channel adapter. A city tap replaces this listener, so it only serves that first
			 * list.
			 */
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 点击热门直播频道
				PlayerUtils.play((RadioInfo) ((CategoryLiveListInfo) liveListHandler.categoryCommLiveActivity.areas.get(0)).childModels.get(position),
						liveListHandler.categoryCommLiveActivity);
				// The guide is placed using the tapped row's view.
				liveListHandler.categoryCommLiveActivity.showPlayGuide(view);
			}
		};
