package com.privilin.fm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class HomeHeaderAdapter extends ae {

	public ArrayList items;
	Context context;
	/**
	 * Overwritten for each page built, so it holds only the most recent page's views.
	 */
	public HomeHeaderHolder holder;

	public HomeHeaderAdapter(Context context) {
		this.context = context;
		// Starts empty rather than null; the count and page-building code rely on that.
		items = new ArrayList();
	}

	@Override
	public int a() {
		return items.size();
	}

	@Override
	public boolean a(View arg0, Object arg1) {

		// Identity check: a page matches only the exact view object built for it.
		return arg0 == arg1;
	}

	@Override
	public Object a(View container, int position) {
		View convertView = null;
		// With no items nothing is added and null is returned; the guard also keeps the modulo
		// below from dividing by zero.
		if (items.size() > 0) {
			convertView = LayoutInflater.from(context).inflate(R.layout.homeheaderitem, null);
			convertView.setOnClickListener(new HomeHeaderClickListener (this));
			holder = new HomeHeaderHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.home_header_img);
			// Wraps positions past the end, e.g. 3 items and position 7 give item 1.
			int pos = position % items.size();
			RadioInfo info = (RadioInfo) items.get(pos);
			// The click listener reads the RadioInfo back from this tag.
			convertView.setTag(info);
			String s = info.getImgUrl();
			loadImage(s, holder.image);
			((ViewPager) container).addView(convertView, 0);
		}
		return convertView;
	}

	@Override
	public void a(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	

	private void loadImage(String url, ImageView image) {

		final HomeHeaderFadeListener listener = new HomeHeaderFadeListener();

		d_2 options = new f_2()

		.a(R.drawable.home_banner_load_bg).b(R.drawable.home_banner_load_bg)
				.c(R.drawable.home_banner_load_bg)
				.a(true)
				.b(true)
				.c(true)
				.a(Bitmap.Config.RGB_565)
				.a();

		g_2.a().a(
				com.a.a.b.h.a(context));
		
		g_2.a().a(url, image, options);

	}
}
