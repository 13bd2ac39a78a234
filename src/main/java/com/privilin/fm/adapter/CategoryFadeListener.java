package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c.b_2;
import com.a.a.b.f.c_2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class CategoryFadeListener extends c_2 {

	/**
	 * Shared by all instances of this class and only ever grows; contains() scans it linearly.
	 */
	static final List<String> loadedUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String imageUri, View view, Bitmap loadedBitmap) {

		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			// Checked before adding, so b_2.a runs once per URI; a null bitmap is skipped and not
			// recorded.
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				b_2.a(imageView, 500);
				loadedUris.add(imageUri);
			}
		}

	}

}
