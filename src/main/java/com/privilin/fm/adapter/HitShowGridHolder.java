/*
 * Caches a grid cell's title, its cover image and the container that HitShowGridAdapter resizes.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HitShowGridHolder {
	public TextView titleView;
	ImageView imageView;
	RelativeLayout container;
}
