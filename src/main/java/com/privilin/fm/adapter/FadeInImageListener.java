package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c.b_2;
import com.a.a.b.f.c_2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends c_2 {

	/**
	 * Static and shared by all instances, so b_2.a runs only the first time a URI delivers a
	 * non-null bitmap.
	 */
	static final List displayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void a(final String imageUri, final View view,
			final Bitmap loadedImage) {

		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				b_2.a(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}

}
