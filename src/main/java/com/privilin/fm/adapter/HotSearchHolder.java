/*
 * Caches a hot search row's word view, linked to the adapter that made it.
 */
package com.privilin.fm.adapter;

import android.widget.TextView;

class HotSearchHolder {
	TextView word;
	final HotSearchAdapter adapter;

	HotSearchHolder(HotSearchAdapter adapter) {
		this.adapter = adapter;
	}
}
