/*
 * Opens SearchResultActivity for a tapped search-history row, passing the entry's name as the
 * "word" extra.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.SearchHistoryInfo;

class SearchHistoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final SearchFragment searchFragment;

	SearchHistoryItemClickListener(SearchFragment searchfragment) {
		super();
		this.searchFragment = searchfragment;
	}

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
		// The entry comes from the row's view tag, not from position or id; a null tag makes
		// getName throw, and a tag of another type fails the cast.
		SearchHistoryInfo info = (SearchHistoryInfo) view.getTag();
		Intent intent = new Intent(searchFragment.getActivity(),
				SearchResultActivity.class);
		intent.putExtra("word", info.getName());
		searchFragment.startActivity(intent);
	}
}
