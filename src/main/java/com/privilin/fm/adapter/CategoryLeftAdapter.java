/*
 * Supplies the rows of a list of CategoryLiveListInfo entries, each shown as one name in an
 * inflated TextView, with the row at selectedPosition drawn on the red background colour. Views
 * are recycled through a LeftItemHolder kept in each row's tag, so getView inflates only when the
 * list hands it no convertView.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privilin.app.entity.CategoryLiveListInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryLeftAdapter extends BaseAdapter {
	/**
	 * Index of the highlighted row; it starts at 0, so the first entry is highlighted until a
	 * caller changes it and refreshes the list.
	 */
	public int selectedPosition = 0;//选中的位置
	public int position;// 循环当前的位置
	public List items;
	Context context;
	public ChannelListAdapter channelAdapter;

	/**
	 * 节目库左边
	 */
	public CategoryLeftAdapter(Context context, ArrayList items,ChannelListAdapter channelAdapter) {
		super();
		this.context = context;
		this.items = items;
		this.channelAdapter = channelAdapter;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		if (items != null && items.size() > 0) {
			this.position = position;
			CategoryLiveListInfo item = (CategoryLiveListInfo) items.get(position);
			LeftItemHolder holder = null;
			if (convertView == null) {
				view = View.inflate(context,
						R.layout.category_live_left_adapter, null);
				holder = new LeftItemHolder();
				holder.nameView = (TextView) view
						.findViewById(R.id.live_item_name);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (LeftItemHolder) view.getTag();
			}
			// The row's item is stored on the TextView so code holding that view can read back
			// which entry it shows.
			holder.nameView.setTag(item);
			holder.nameView.setText(item.getName());
			if (selectedPosition == this.position) {
				holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.common_red_bg));
			} else {
				// Clearing the background is needed because a recycled view may still carry the
				// red background of the row it showed before.
				holder.nameView.setBackgroundDrawable(null);
			}
		}
		return view;
	}


}
