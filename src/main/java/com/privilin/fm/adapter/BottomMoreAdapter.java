/*
 * Binds a list of RadioInfo to rows built from the home_bottom_more_list_item layout, showing each
 * item's recommendation text or, when that text is "null", its name. Views are looked up once per
 * inflated row and reused through a BottomMoreHolder kept in the view's tag.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class BottomMoreAdapter extends BaseAdapter {
	/**
	 * Assigned from outside after construction; while it is null or empty, getCount returns zero
	 * and getView returns null.
	 */
	public ArrayList items;
	private Context context;

	public BottomMoreAdapter(Context con) {
		this.context = con;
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
		if (items == null || items.size() <= 0)
			return null;
		else {
			RadioInfo info = (RadioInfo) items.get(position);
			// A recycled view already carries its holder, so the lookups run only on first
			// inflation.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.home_bottom_more_list_item, null);
				BottomMoreHolder holder = new BottomMoreHolder(this);
				holder.imageView = (ImageView) convertView.findViewById(R.id.bottom_more_img);
				holder.nameView = (TextView) convertView.findViewById(R.id.bottom_more_name);
				holder.descView = (TextView) convertView.findViewById(R.id.bottom_more_des);
				holder.favView = (ImageView) convertView.findViewById(R.id.bottom_more_fav_img);
				convertView.setTag(holder);
			}

			BottomMoreHolder holder = (BottomMoreHolder) convertView.getTag();
			// Compares against the text "null", not a Java null; only that exact text falls back
			// to the name.
			if(info.getRecommed().equals("null")){
				holder.nameView.setText(info.getName());
			}else{
				holder.nameView.setText(info.getRecommed());
			}
			
		}
		return convertView;
	}

}
