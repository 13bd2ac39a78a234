/*
 * Receives the hot-word list: a message with what 96, the same tag SearchFragment.loadHotWords
 * puts on its request, carries an ArrayList that becomes the fragment's hotWords and the hot
 * grid's items.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class HotWordHandler extends Handler {
	final SearchFragment searchFragment;

	HotWordHandler(SearchFragment searchfragment) {
		super();
		this.searchFragment = searchfragment;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 96:
			searchFragment.hotWords = (ArrayList) message.obj;
			// A null list is still stored in hotWords but leaves the adapter on its previous
			// items.
			if (searchFragment.hotWords != null) {
				searchFragment.hotAdapter.items = searchFragment.hotWords;
				searchFragment.hotAdapter.notifyDataSetChanged();
			}
			break;
		}
		return;
	}
}
