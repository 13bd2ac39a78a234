/*
 * Caches the four views of one bottom-more row so BottomMoreAdapter.getView skips findViewById on
 * reused rows.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BottomMoreHolder {
	final BottomMoreAdapter adapter;
	ImageView imageView;
	TextView nameView;
	TextView descView;
	ImageView favView;

	BottomMoreHolder(BottomMoreAdapter bottomMoreAdapter) {
		adapter = bottomMoreAdapter;
	}
}
