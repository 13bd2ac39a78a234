/*
 * Opens DetailPlayerActivity for a tapped ranking row. The intent has no extras and does not
 * depend on the position, so every row opens the same screen.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 榜单item点击事件
 */
class RankingItemClickListener implements AdapterView.OnItemClickListener {
	
	final AllRankingActivity allRankingActivity;

	RankingItemClickListener(AllRankingActivity allRankingActivity) {
		this.allRankingActivity = allRankingActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(allRankingActivity, DetailPlayerActivity.class);
		allRankingActivity.startActivity(intent);
	}
}
