/*
 * Caches the five views of one favourite row, created and filled by FavAdapter.getView.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class FavViewHolder {

	ImageView thumb;
	TextView titleView;
	TextView introView;
	ImageView playButton;
	ImageView deleteButton;
	
	public FavViewHolder() {
		super();
	}

}
