package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ShownImageListener extends com.a.a.b.f.c_2 {
	/**
	 * Static, so it is shared by every instance. The 500 call runs only on the first non-null load
	 * of each URL, and entries are never removed.
	 */
	static final List displayedUrls = Collections.synchronizedList(new LinkedList());

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedUrls.contains(imageUri);
			if (firstDisplay) {

				com.a.a.b.c.b_2.a(imageView, 500);
				displayedUrls.add(imageUri);
			}
		}
	}
}
