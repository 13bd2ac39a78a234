/*
 * Fades a pager album image in over 500 ms only the first time its URL completes loading; a null
 * bitmap neither fades nor records the URL, so a later successful load of it still fades.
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

/**
 * 图片加载监听
 * 只让第一次加载显示渐变特效
 */
class AlbumPagerImageListener extends SimpleImageLoadingListener {

    /**
     * Static and shared by every instance, since AlbumPagerAdapter makes a new listener for each
     * image.
     */
    static final List shownUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView vi = (ImageView) view;
            boolean firstTime = !shownUrls.contains(imageUri);
            if (firstTime) {
                FadeInBitmapDisplayer.animate(vi, 500);
                shownUrls.add(imageUri);
            }
        }
    }
}
