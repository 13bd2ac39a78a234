/*
 * Shows hot search words as text rows. Each word's TextView is cached in a HotSearchHolder on the
 * row and tagged with its HotSearchInfo. The list starts empty and callers fill the public items
 * field.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privilin.app.entity.HotSearchInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class HotSearchAdapter extends BaseAdapter {
	public ArrayList items;
	private Context context;

	public HotSearchAdapter(Context context) {
		items = new ArrayList();
		this.context = context;

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (items.size() > 0) {
			HotSearchHolder holder;

			// A recycled view with no holder tag is treated like a new one and reinflated, so the
			// cast below never sees null.
			if (convertView == null || convertView.getTag() == null) {
				holder = new HotSearchHolder(this);
				convertView = View.inflate(context, R.layout.hot_search_item, null);
				holder.word = (TextView) convertView.findViewById(R.id.hot_search_word);
				convertView.setTag(holder);
			} else {
				holder = (HotSearchHolder) convertView.getTag();
			}
			HotSearchInfo info = (HotSearchInfo) items.get(position);
			holder.word.setText(info.getName());
			// The word view carries its entry, so code holding that view can read the
			// HotSearchInfo back.
			holder.word.setTag(info);
		} else {
			convertView = null;
		}
		return convertView;
	}

}
