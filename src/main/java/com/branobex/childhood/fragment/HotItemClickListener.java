/*
 * Handles taps on the hot-words grid: it reads the tapped word from the item view, opens
 * SearchResultActivity with it under the "word" extra, and records it in search history, the same
 * path a typed search takes in SearchFragment.onClick.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privilin.app.entity.HotSearchInfo;
import com.privilin.app.utils.RadioActions;
import com.branobex.childhood.R;

class HotItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final SearchFragment searchFragment;

	HotItemClickListener(SearchFragment searchfragment) {
		super();
		this.searchFragment = searchfragment;
	}

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
		// The adapter must have tagged the hot_search_word TextView with its HotSearchInfo; a
		// missing view, a null tag or a tag of another type throws here.
		TextView tv = (TextView) view.findViewById(R.id.hot_search_word);
		HotSearchInfo info = (HotSearchInfo) tv.getTag();
		Intent intent = new Intent(searchFragment.getActivity(),
				SearchResultActivity.class);
		intent.putExtra("word", info.getName());
		searchFragment.startActivity(intent);
		// 向(热词)SearchHistory表中插入记录
		RadioActions.saveHistory(info.getName(),
				searchFragment.getActivity());
	}
}
