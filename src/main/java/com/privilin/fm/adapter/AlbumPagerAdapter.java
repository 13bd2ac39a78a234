/*
 * Supplies one page per RadioInfo to a ViewPager: instantiateItem inflates a page with the item's
 * image and title, inserts it into the pager and returns the page view itself as the key, and
 * destroyItem removes that view again. Pages are inflated anew each time rather than recycled.
 * Images go through the cached ImageLoader with AlbumPagerImageListener's first-load fade.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * 专辑翻页适配器
 */
public class AlbumPagerAdapter extends PagerAdapter {
	public ArrayList items;
	/**
	 * Layoutparams 参数
	 */
	private Gallery.LayoutParams layoutParams = null;
	Context context;

	public AlbumPagerAdapter(Context context) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		int screenWidth = displayMetrics.widthPixels;
		if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
			screenWidth = displayMetrics.heightPixels;
		}
		int screenHigh = (int) (screenWidth * 0.5f);
		layoutParams = new Gallery.LayoutParams(screenWidth, screenHigh);
		this.context = context;
	}

	@Override
	public int getCount() {
		// Null items gives zero pages.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Identity comparison works because instantiateItem returns the page view as its own key
		// object.
		return view == obj;
	}

	/**
	 * Casts the container to ViewPager and the key to View, matching what instantiateItem added
	 * and returned.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) { 
		((ViewPager) container).removeView((View)object); 
	}
	/**
     * 图片加载
     */
    private void loadImage(String imgUrl, ImageView icon) {
        AlbumPagerImageListener listener = new AlbumPagerImageListener();
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader.getInstance().displayImage(imgUrl, icon, options, listener);
    }

	@Override
	public Object instantiateItem(View container, int position) {
		RadioInfo info = (RadioInfo) items.get(position);
		View convertView = LayoutInflater.from(context).inflate(R.layout.album_viewpager, null);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.album_img);
		TextView textView = (TextView) convertView.findViewById(R.id.album_text_title);
		// A non-empty recommendation is used as the title; an empty one falls back to the album
		// name.
		if (info.getRecommed().equals("")) {
			textView.setText(info.getName());
		} else {
			textView.setText(info.getRecommed());
		}
		loadImage(info.getImgUrl(), imageView);
		((ViewPager) container).addView(convertView, 0);
		return convertView;
	}
}
