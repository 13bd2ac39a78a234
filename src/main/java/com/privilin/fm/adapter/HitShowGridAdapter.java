/*
 * Lays out RadioInfo items as grid cells, each with a title and a cover image, inside a container
 * sized from the screen. items starts as an empty list rather than null, so getCount and getItem
 * skip null checks and assume it stays non-null.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.ArrayList;

/** 
 * 
 * 描　　述：热点返回结果列表
 */
public class HitShowGridAdapter extends BaseAdapter {

	private Context context;
	public ArrayList items;

	public HitShowGridAdapter(Context context) {
		this.context = context;
		items = new ArrayList<RadioInfo>();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (items.size() <= 0) {
			return null;
		}
		HitShowGridHolder holderItem;
		// Only a new view needs the lookups; a recycled one hands back its holder from the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.hitshow_item, null);
			holderItem = new HitShowGridHolder();
			holderItem.titleView = (TextView) convertView.findViewById(R.id.hitshow_grid_item_tv);
			holderItem.imageView = (ImageView) convertView.findViewById(R.id.hitshow_grid_item_iv);
			holderItem.container = (RelativeLayout) convertView.findViewById(R.id.ll_item);
			convertView.setTag(holderItem);
		} else {
			holderItem = (HitShowGridHolder) convertView.getTag();
		}

		RadioInfo item = (RadioInfo) items.get(position);
		holderItem.titleView.setText(item.getName());
		// 根据屏幕大小 计算图片尺寸
		int imageSize = computeItemSize();
		// Each cell is size wide and one and a half times as tall; with size 344, the height is
		// 344 * 3 / 2 = 516.
		holderItem.container.getLayoutParams().width = imageSize;
		holderItem.container.getLayoutParams().height = imageSize * 3 / 2;

		loadImage(item.getImgUrl(), holderItem.imageView);
		holderItem.imageView.setTag(item);

		return convertView;
	}

	private void loadImage(String url, ImageView imageView) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.home_recommed_index_live_bg)
				.showImageForEmptyUri(R.drawable.home_recommed_index_live_bg).showImageOnFail(R.drawable.home_recommed_index_live_bg).resetViewBeforeLoading(true)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(android.graphics.Bitmap.Config.RGB_565).build();
		// No loading listener is passed, so these covers appear without the first-display fade.
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	/**
	 * Makes the same margin deduction as FavAdapter but divides by three. Example: a short side of
	 * 1080 and a 10 px margin give s = 1030; 1030 % 3 = 1 plus 1030 / 3 ≈ 343.33 truncates to 344.
	 */
	private int computeItemSize() {
		int shortSide = Math.min(CnrfmApplication.shortSide, CnrfmApplication.longSide);

		int margins = (int) (context.getResources().getDimensionPixelSize(R.dimen.category_topic_item_margin) * 5.0D);

		int s = shortSide - margins;
		return (int) (s % 3D + s / 3D);
	}
}
