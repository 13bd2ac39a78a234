/*
 * Handles the choice of a ranking category. The category's name becomes the title, the category
 * list is hidden and the title shown, and the category's URL is passed to loadRanking.
 */
package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RankingCatInfo;

/**
 * 选择分类点击事件
 */
class RankingCategoryClickListener implements AdapterView.OnItemClickListener {
	
	final AllRankingActivity allRankingActivity;

	RankingCategoryClickListener(AllRankingActivity allRankingActivity) {
		this.allRankingActivity = allRankingActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes rankingCats, so the list rows must keep the same order as that list.
		allRankingActivity.titleView.setText(((RankingCatInfo) allRankingActivity.rankingCats.get(position)).getCatName());
		allRankingActivity.categoryListView.setVisibility(View.GONE);
		allRankingActivity.titleView.setVisibility(View.VISIBLE);
		// The category list is redrawn after it has been hidden.
		allRankingActivity.categoryAdapter.notifyDataSetChanged();
		allRankingActivity.loadRanking(((RankingCatInfo) allRankingActivity.rankingCats.get(position)).getCatUrl());
	}
}
