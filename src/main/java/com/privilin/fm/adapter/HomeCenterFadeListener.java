/*
 * Fades in a home grid image the first time its URI loads. It keeps a static synchronized list of
 * faded URIs shared by every instance, because the adapter creates a new listener for each load.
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

class HomeCenterFadeListener extends SimpleImageLoadingListener {

	/**
	 * Shared across instances. Entries are added once per distinct URI and not removed here.
	 */
	static final List<String> loadedUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {

		if (loadedBitmap != null) {
			// The cast holds because HomeCenterAdapter.loadImage passes an ImageView.
			ImageView imageView = (ImageView) view;
			// Only a URI's first non-null bitmap goes to FadeInBitmapDisplayer.animate; null results are not recorded.
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUris.add(imageUri);
			}
		}

	}

}
