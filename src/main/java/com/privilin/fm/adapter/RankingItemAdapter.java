/*
 * Shows a list of RadioInfo rows, each with name, introduction and play count, for a ranking
 * sub-section screen. The owner assigns items directly; getCount treats null as empty, getView
 * fills a RankingViewHolder kept in each view's tag, and position 0 gets a view type of its own,
 * one of the two declared.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * 排行榜子栏目筛选适配器
 * 
 */
public class RankingItemAdapter extends BaseAdapter {
	/**
	 * 存储子栏目列表
	 */
	public ArrayList items;
	/**
	 * 当前使用的控件容器
	 */
	public RankingViewHolder holder;
	/** 子栏目第一个item类型 */
	private final int typeFirst = 0;
	/** 子栏目其他item类型 */
	private final int typeOther = 1;
	/** 子栏目item类型数 */
	private final int typeCount = 2;
	/**
	 * 上下文
	 */
	private Context context;
	
	public RankingItemAdapter (Context context) {
	    this.context = context;
    }

	@Override
	public int getCount() {
		// A null items list shows as zero rows rather than failing.
		return (items == null) ? 0 : items.size();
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
	public int getItemViewType(int position) {
		// Position 0 gets its own view type, so its view is never reused for other rows.
		if (position == 0)
			return typeFirst;
		else
			return typeOther;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Goes through getItem, so items must be non-null for any position below getCount.
		RadioInfo item = (RadioInfo) getItem(position);
		if (convertView == null) {
			// holder is a field, so it always refers to the row bound most recently, not to any
			// fixed row.
			holder = new RankingViewHolder(this);
			convertView = View.inflate(context, R.layout.ranking_cat_all, null);
            holder.name = (TextView) convertView.findViewById(R.id.allrank_more_item_name);
            holder.intro = (TextView) convertView.findViewById(R.id.allrank_more_item_introduction);
            holder.playCount = (TextView) convertView.findViewById(R.id.allrank_more_item_played_count);
			// The tag keeps the holder so a recycled view skips the three findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (RankingViewHolder) convertView.getTag();
		}
		holder.name.setText(item.getName());
		holder.intro.setText(item.getIntroduction());
		holder.playCount.setText(item.getPlayCount());
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover both values getItemViewType returns, 0 and 1, as the list view sizes its
		// recycling pools from this count.
		return typeCount;
	}
	

}
