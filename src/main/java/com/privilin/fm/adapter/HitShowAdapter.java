/*
 * Binds RadioInfo items into rows built from the hitshow_detail_item layout for a
 * HitShowResultView, which supplies the context, and shows only each item's name. A HitShowHolder
 * kept in the view's tag lets recycled rows skip the view lookups.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.privilin.fm.widget.HitShowResultView;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class HitShowAdapter extends BaseAdapter {

	private HitShowResultView host;
	/**
	 * Public and replaceable; when it is null or empty, getCount returns zero and getView returns
	 * null.
	 */
	public ArrayList items;

	public HitShowAdapter(HitShowResultView host, ArrayList items) {
		this.host = host;
		this.items = items;
	}

	@Override
	public int getCount() {
		if (items == null || items.size() <= 0) {
			return 0;
		}

		return items.size();
	}

	@Override
	public Object getItem(int position) {
		if (items == null || items.size() <= 0) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (items == null || items.size() <= 0) {
			return null;
		}

		if (convertView == null) {
			HitShowHolder holder = new HitShowHolder();
			// Inflated with no parent, so the list supplies the row's layout params.
			convertView = View.inflate(host.getContext(), R.layout.hitshow_detail_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.hitshow_detail_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.hitshow_detail_name);
			convertView.setTag(holder);
		}

		HitShowHolder holder = (HitShowHolder) convertView.getTag();

		RadioInfo hitshow = (RadioInfo) items.get(position);
		holder.nameView.setText(hitshow.getName());

		return convertView;
	}

}
