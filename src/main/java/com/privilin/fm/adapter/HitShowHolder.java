/*
 * Caches the name and image views of one HitShowAdapter row.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class HitShowHolder {
	TextView nameView;
	ImageView imageView;
}
