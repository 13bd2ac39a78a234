/*
 * Holds a banner page's image view together with the adapter that created it.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;

public class HomeHeaderHolder {
	ImageView image;
	final HomeHeaderAdapter adapter;

	public HomeHeaderHolder(HomeHeaderAdapter adapter) {
		this.adapter = adapter;
	}
}
