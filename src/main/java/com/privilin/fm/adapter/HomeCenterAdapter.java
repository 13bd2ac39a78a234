/*
 * Binds recommended RadioInfo entries to square grid cells with a name and a cover image. It uses
 * the same flow as the category grid: reuse or inflate the cell, size the image, tag the cell,
 * then load the cover through Universal Image Loader with a HomeCenterFadeListener. The item list
 * is the public items field, which the constructor leaves unset.
 */
package com.privilin.fm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * 首页推荐列表 
 *
 */
public class HomeCenterAdapter extends BaseAdapter {
	/**
	 * Starts as null. getCount treats null as zero rows.
	 */
	public ArrayList items;
	private Context context;
	public HomeCenterAdapter(Context context) {

		this.context = context;
		
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0, so ids do not distinguish rows.
		return 0;
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (items.size() > 0) {
			final RadioInfo info = (RadioInfo) items.get(position);
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.home_center_gvitem, null);
			}
			
			// The cell carries its RadioInfo as its tag, so code holding the view can read the
			// entry back.
			convertView.setTag(info);
			ImageView image = (ImageView) convertView.findViewById(R.id.home_center_img);
			TextView name = (TextView) convertView.findViewById(R.id.home_center_name);
			int width = computeItemWidth();
			image.getLayoutParams().width = width;
			image.getLayoutParams().height = width;
			
			loadImage(info.getImgUrl(), image);
			
			name.setText(info.getRecommed());

		} else {
			convertView = null;
		}
		return convertView;
	}

	
	private int computeItemWidth() {
		int shortSide = Math.min(CnrfmApplication.shortSide, CnrfmApplication.longSide);
		int cellWidth = shortSide - context.getResources().getDimensionPixelSize(R.dimen.category_topic_item_margin) * 5;
		// Divides by 6.0, not 3.0, so cells are about half the category grid's width. For example,
		// short side 720 and margin 8 give 680, then 113.33 + 2.0 = 115.33, which truncates to
		// 115.
		return (int)(cellWidth /6.0 + cellWidth % 3.0);
	}
	
	private void loadImage(String url, ImageView image) {

		// A fresh listener per load still shares its static URI list, so each cover fades only
		// once.
		final HomeCenterFadeListener listener = new HomeCenterFadeListener();

		DisplayImageOptions options = new DisplayImageOptions.Builder()

		.showImageOnLoading(R.drawable.home_recommed_index_live_bg).showImageForEmptyUri(R.drawable.home_recommed_index_live_bg)
				.showImageOnFail(R.drawable.home_recommed_index_live_bg)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// The singleton must be initialised before displayImage, so init runs before every
		// display.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(context));

		ImageLoader.getInstance().displayImage(url, image, options, listener);

	}

}
