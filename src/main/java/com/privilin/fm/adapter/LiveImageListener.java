package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c.b_2;
import com.a.a.b.f.c_2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载监听
 * 只让第一次加载显示渐变特效
 */
class LiveImageListener extends c_2 {

    /**
     * Static and process-wide. It grows by one entry per distinct URL that loaded.
     */
    static final List shownUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView vi = (ImageView) view;
            boolean firstTime = !shownUrls.contains(imageUri);
            if (firstTime) {
                b_2.a(vi, 500);
                shownUrls.add(imageUri);
            }
        }
    }
}
