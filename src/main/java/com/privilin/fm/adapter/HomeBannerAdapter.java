package com.privilin.fm.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class HomeBannerAdapter extends PagerAdapter {

	public ArrayList items;
	com.branobex.childhood.fragment.HomeFragment host;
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

		// No page is created for an empty list.
		if (items.size() <= 0)
			return null;

		LayoutInflater mInflater = LayoutInflater.from(host.b());
		View convertView = mInflater.inflate(R.layout.homeheaderitem, null);

		convertView.setOnClickListener(new BannerClickListener(this));

		// holder always refers to the page created most recently.
		holder = new BannerHolder(this);
		holder.imageView = (ImageView) convertView.findViewById(R.id.home_header_img);

		// 设置item下标
		int posRows = 0;
		// Example with 5 items: pos 0→1, 2→3, 3→4, and the last pos 4 wraps to 1.
		if (pos == items.size() - 1) {
			posRows = 1;
		} else {
			posRows = pos % items.size() + 1;
		}

		RadioInfo bar = ((RadioInfo) items.get(posRows));
		// BannerClickListener reads the RadioInfo back from this tag.
		convertView.setTag(bar);

		loadImage(bar.getImgUrl(), holder.imageView);

		((ViewPager) view).addView(convertView, 0);

		return convertView;

	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

	private void loadImage(String url, ImageView imageView) {
		BannerImageListener animateFirstListener = new BannerImageListener();

		d_2 pptionsAlbumAdas = new f_2().a(R.drawable.home_banner_load_bg)
				.b(R.drawable.home_banner_load_bg).c(R.drawable.home_banner_load_bg).a(true).b(true).c(true)
				.a(Bitmap.Config.RGB_565).a();

		// 实例化ImageLoaderCon
		g_2 loadImageCon = g_2.a();

		loadImageCon.a(com.a.a.b.h.a(host.b()));
		// 使用ImageLoader异步加载图片资源
		loadImageCon.a(url, imageView, pptionsAlbumAdas);

	}
}
