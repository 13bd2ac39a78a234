/*
 * Pages the home banner. Each page inflates homeheaderitem, tags itself with its RadioInfo, opens
 * WebActivity through BannerClickListener when tapped, and loads its image with the
 * BannerImageListener fade. The page view is also the key returned to the pager, and
 * isViewFromObject and destroyItem rely on that.
 */
package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class HomeBannerAdapter extends PagerAdapter {

	public ArrayList items;
	com.branobex.childhood.fragment.HomeFragment host;
	/**
	 * Overwritten on every instantiateItem call, so it refers to the page built most recently, not
	 * necessarily the one on screen.
	 */
	public BannerHolder holder;

	public HomeBannerAdapter(com.branobex.childhood.fragment.HomeFragment homeFragment) {
		host = homeFragment;
		items = new ArrayList<RadioInfo>();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View view, int pos) {

		if (items.size() <= 0)
			return null;

		LayoutInflater inflater = LayoutInflater.from(host.getActivity());
		View convertView = inflater.inflate(R.layout.homeheaderitem, null);

		convertView.setOnClickListener(new BannerClickListener(this));

		holder = new BannerHolder(this);
		holder.imageView = (ImageView) convertView.findViewById(R.id.home_header_img);

		// The list is padded [last, first..last, first], so page pos shows items[pos].
		RadioInfo banner = (RadioInfo) items.get(pos);
		convertView.setTag(banner);

		loadImage(banner.getImgUrl(), holder.imageView);

		((ViewPager) view).addView(convertView, 0);

		return convertView;

	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the very view it added.
		return view == object;
	}

	private void loadImage(String url, ImageView imageView) {
		BannerImageListener animateFirstListener = new BannerImageListener();

		// Uses the same caching and decoding settings as the list adapters, with a banner
		// placeholder.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.home_banner_load_bg)
				.showImageForEmptyUri(R.drawable.home_banner_load_bg).showImageOnFail(R.drawable.home_banner_load_bg).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// 实例化ImageLoaderCon
		ImageLoader imageLoader = ImageLoader.getInstance();

		// Initialises the shared loader with a default configuration from the host activity before
		// each display.
		imageLoader.init(ImageLoaderConfiguration.createDefault(host.getActivity()));
		// 使用ImageLoader异步加载图片资源
		imageLoader.displayImage(url, imageView, options, animateFirstListener);

	}
}
