/*
 * Caches a ranking row's introduction, name and favourite button views.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RankingListHolder {
	TextView introduction;
	TextView name;
	ImageView favButton;
}
