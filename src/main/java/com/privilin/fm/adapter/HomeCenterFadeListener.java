package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c.b_2;
import com.a.a.b.f.c_2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class HomeCenterFadeListener extends c_2 {

	/**
	 * Static, so one record of URIs is shared by every listener of this class; it only grows.
	 */
	static final List<String> loadedUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String imageUri, View view, Bitmap loadedBitmap) {

		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			// Only a URI's first non-null bitmap goes to b_2.a; null results are not recorded.
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				b_2.a(imageView, 500);
				loadedUris.add(imageUri);
			}
		}

	}

}
