package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class BannerImageListener extends com.a.a.b.f.c_2 {
	/**
	 * Static, shared by every listener. The 500 call runs once per URL with a non-null bitmap, and
	 * the list only grows.
	 */
	static final List displayedUrls = Collections.synchronizedList(new LinkedList());

	@Override
	public void a(String imageUri, View view, Bitmap bitmap) {
		if (bitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean flag = !displayedUrls.contains(imageUri);
			if (flag) {
				com.a.a.b.c.b_2.a(imageView, 500);
				displayedUrls.add(imageUri);
			}
		}
	}
}
