package com.privilin.fm.adapter;

import android.view.View;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.player.PlayerUtils;

class HitShowPlayListener implements View.OnClickListener {
	final HitShowDetailAdapter adapter;
	private final int position;

	HitShowPlayListener(HitShowDetailAdapter hitShowDetailAdapter, int position) {
		this.adapter = hitShowDetailAdapter;
		this.position = position;
	}


	@Override
	public void onClick(View v) {
		RadioInfo radio = (RadioInfo) adapter.items.get(position);
		
		// Checks the album URL list rather than the play URL list that FavouritesPlayListener checks.
		// Null or empty skips playback.
		if (radio == null || radio.getAlbumUrlList() == null || radio.getAlbumUrlList().size() < 1) {
			return;
		}
		
		PlayerUtils.play((RadioInfo) adapter.items.get(position), adapter.context);
	}

}
