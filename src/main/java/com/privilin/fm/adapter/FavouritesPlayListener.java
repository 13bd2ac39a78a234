/*
 * Plays the FavouritesAdapter item at a fixed position, using the adapter's context, when its play
 * control is tapped.
 */
package com.privilin.fm.adapter;

import android.view.View;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.player.PlayerUtils;

/**
 * 播放事件
 */
class FavouritesPlayListener implements View.OnClickListener {
	final FavouritesAdapter adapter;
	private final int position;

	FavouritesPlayListener(FavouritesAdapter favouritesAdapter, int position) {
		this.adapter = favouritesAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RadioInfo radio = (RadioInfo) adapter.items.get(position);
		
		// Requires at least one play URL; a null item or a null or empty list is ignored.
		if (radio == null || radio.getPlayUrlList() == null || radio.getPlayUrlList().size() < 1) {
			return;
		}
		
		PlayerUtils.play((RadioInfo) adapter.items.get(position), adapter.context);
	}
}
