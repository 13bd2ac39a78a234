package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** 
 * 
 * 描　　述：图片首次加载时显示动画
 */
class ImageAnimListener extends com.a.a.b.f.c_2 {
	/**
	 * Static and shared across instances. Each URL gets the 500 call only on its first non-null
	 * bitmap, and the list only grows.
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
