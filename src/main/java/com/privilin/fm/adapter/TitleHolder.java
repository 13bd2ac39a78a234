/*
 * Caches a title text view and two image views for one row.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TitleHolder {
	TextView titleView;
	ImageView imageView;
	ImageView actionView;

	public TitleHolder() {
		super();
	}
}
