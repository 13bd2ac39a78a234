/*
 * Fades an image in only the first time its URL finishes loading. The URL is then kept in a static
 * list that all instances share, so later loads of the same URL show the image at once.
 */
package com.branobex.childhood.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class LoadedImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    static final List loadedUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is not recorded, so a URL whose load failed still fades in when a later
        // load succeeds.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !loadedUrls.contains(imageUri);
            if (firstDisplay) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUrls.add(imageUri);
            }
        }
    }
}
