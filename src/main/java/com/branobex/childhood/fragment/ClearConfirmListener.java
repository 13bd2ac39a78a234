/*
 * Positive-button handler for the clear-history confirmation dialog; pressing it calls
 * SearchFragment.clearHistory, which deletes every stored search and resets the history grid.
 */
package com.branobex.childhood.fragment;

import android.content.DialogInterface;

class ClearConfirmListener implements DialogInterface.OnClickListener {
	final SearchFragment searchFragment;

	ClearConfirmListener(SearchFragment searchfragment) {
		super();
		this.searchFragment = searchfragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		searchFragment.clearHistory();
	}
}
