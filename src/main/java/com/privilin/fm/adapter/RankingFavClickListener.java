/*
 * Captures the ranking adapter, a row's RadioInfo and that row's favourite button when
 * RankingListAdapter binds the row.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.privilin.app.entity.RadioInfo;

class RankingFavClickListener implements View.OnClickListener {
	final RankingListAdapter adapter;
	RadioInfo info;
	ImageView image;

	public RankingFavClickListener(RankingListAdapter rankingListAdapter, RadioInfo info, ImageView favButton) {
		this.adapter = rankingListAdapter;
		this.info = info;
		this.image = favButton;
	}

	@Override
	public void onClick(View v) {
	}

}
