/*
 * Starts playback of a favourite album when its play control is tapped, then marks that row as the
 * selected one in FavAdapter and redraws the list.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerUtils;

/**
 * 播放事件
 */
class AlbumClickListener implements View.OnClickListener {
	final FavAdapter adapter;
	RadioInfo info;
	TextView nameView;
	int position;

	public AlbumClickListener(FavAdapter favAdapter, RadioInfo info, TextView nameView, int position) {
		this.adapter = favAdapter;
		this.info = new RadioInfo();
		this.nameView = nameView;
		this.info = info;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// Only albums with at least one album URL are played; a null info or a null or empty list
		// does nothing and sets no highlight.
		if (info == null || info.getAlbumUrlList() == null || info.getAlbumUrlList().size() <= 0) {
			return;
		}

		PlayerUtils.play(info, adapter.activity);

		int color = v.getResources().getColor(R.color.common_red_bg);
		nameView.setTextColor(color);
		// FavAdapter.getView reads this on the refresh below and turns every other row's title
		// black.
		adapter.selectedPosition = position;
		adapter.activity.startAnimation(v);
		// 更新列表
		adapter.notifyDataSetChanged();
	}
}
