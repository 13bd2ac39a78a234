/*
 * Supplies ViewPager banner pages, one per RadioInfo in items. instantiateItem inflates a new page
 * each time, tags it with its entry, adds a click listener that opens the entry's detail screen,
 * starts loading its image, and adds it to the pager. destroyItem removes that same view, since
 * the page view itself is the key object that isViewFromObject compares.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class HomeHeaderAdapter extends PagerAdapter {

	public ArrayList items;
	Context context;
	/**
	 * Replaced on every instantiateItem call, so it holds only the most recently created page's
	 * holder.
	 */
	public HomeHeaderHolder holder;

	public HomeHeaderAdapter(Context context) {
		this.context = context;
		items = new ArrayList();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// Identity comparison works because instantiateItem returns the page view itself.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View convertView = null;
		if (items.size() > 0) {
			convertView = LayoutInflater.from(context).inflate(R.layout.homeheaderitem, null);
			convertView.setOnClickListener(new HomeHeaderClickListener (this));
			holder = new HomeHeaderHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.home_header_img);
			// Wraps the position into the list's range. For example, with 3 items, position 4 maps
			// to 1.
			int pos = position % items.size();
			RadioInfo info = (RadioInfo) items.get(pos);
			convertView.setTag(info);
			loadImage(info.getImgUrl(), holder.image);
			((ViewPager) container).addView(convertView, 0);
		}
		// Returns null when the list is empty, and nothing is added to the pager.
		return convertView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	

	private void loadImage(String url, ImageView image) {

		// The listener's static URI list ensures each banner fades in only on its first load.
		final HomeHeaderFadeListener listener = new HomeHeaderFadeListener();

		DisplayImageOptions options = new DisplayImageOptions.Builder()

		.showImageOnLoading(R.drawable.home_banner_load_bg).showImageForEmptyUri(R.drawable.home_banner_load_bg)
				.showImageOnFail(R.drawable.home_banner_load_bg)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// Initialises the singleton before each display, since displayImage requires it.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(context));
		
		ImageLoader.getInstance().displayImage(url, image, options, listener);

	}
}
