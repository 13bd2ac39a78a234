/*
 * Fades in a category cover image the first time a bitmap for its URI finishes loading, and shows
 * later loads of that URI without animation. The record of faded URIs is one static list shared by
 * every instance, because the adapter creates a new listener for each image it loads.
 */
package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class CategoryFadeListener extends SimpleImageLoadingListener {

	/**
	 * Static and synchronized so that each new listener sees the URIs earlier ones have already
	 * faded. Entries are added here and never removed, one per distinct URI.
	 */
	static final List<String> loadedUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {

		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			// Checked before adding, so FadeInBitmapDisplayer.animate runs once per URI; a null bitmap is skipped and not
			// recorded.
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUris.add(imageUri);
			}
		}

	}

}
