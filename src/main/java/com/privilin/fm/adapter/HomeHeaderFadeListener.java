package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class HomeHeaderFadeListener extends SimpleImageLoadingListener {

	/**
	 * Static and separate from the other fade listeners' lists; shared by all instances here and
	 * never cleared.
	 */
	static final List<String> loadedUris = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {

		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			// Only a URI's first non-null bitmap passes to FadeInBitmapDisplayer.animate; a null result leaves the URI
			// unrecorded for later tries.
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUris.add(imageUri);
			}
		}
		
	}

}
