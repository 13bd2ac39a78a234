/*
 * Lists past searches, showing each SearchHistoryInfo's name and storing the entry itself as the
 * row's tag. No holder is used, so the views are looked up on every bind.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.SearchHistoryInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {
	public ArrayList items;
	private Context context;

	public SearchHistoryAdapter(Context con) {
		this.context = con;
		items = new ArrayList<SearchHistoryInfo>();
	}

	@Override
	public int getCount() {
		// Equals items.size() for any size, since a size is never negative.
		return items.size() <= 0 ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.size() <= 0 ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (items.size() <= 0)
			return null;
		else {
			if (convertView == null)
				convertView = View.inflate(context, R.layout.his_search_item, null);
			SearchHistoryInfo info = (SearchHistoryInfo) items.get(position);
			TextView hisNameTV = (TextView) convertView.findViewById(R.id.item_history_name);
			ImageView lineIV = (ImageView) convertView.findViewById(R.id.item_history_line);
			hisNameTV.setText(info.getName());
			// Replaces any earlier tag, so a recycled row carries the entry it now shows.
			convertView.setTag(info);
		}
		return convertView;
	}

}
