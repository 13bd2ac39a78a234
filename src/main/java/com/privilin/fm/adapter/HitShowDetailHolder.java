/*
 * Caches the seven views of one detail row, filled by HitShowDetailAdapter.getView.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class HitShowDetailHolder {
	ImageView imageView;
	TextView nameView;
	TextView playCountView;
	TextView introView;
	TextView lengthView;
	ImageView playButton;
	ImageView downloadButton;
}
