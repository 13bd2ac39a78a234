/*
 * Caches an album detail row's image, title, subtitle and icon views, linked to its
 * AlbumDetailAdapter.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {

	ImageView image;
	TextView title;
	TextView subtitle;
	ImageView icon;
	final AlbumDetailAdapter adapter;

	ListItemHolder(AlbumDetailAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
