/*
 * Holds the image view of one banner page, filled by HomeBannerAdapter.instantiateItem.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;

/** 
 * 
 * 描　　述：首页头条视图
 */
public class BannerHolder {

	ImageView imageView;
	final HomeBannerAdapter adapter;

	public BannerHolder(HomeBannerAdapter bannerAdapter) {
		adapter = bannerAdapter;
	}

}
