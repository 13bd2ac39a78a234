/*
 * Shows ranked RadioInfo entries with a name, an introduction and a favourite button, caching the
 * views in a RankingListHolder. There is no declared constructor, so context and items start null.
 * getCount treats null items as zero rows.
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

public class RankingListAdapter extends BaseAdapter {
	public ArrayList items;
	Context context;
	/**
	 * Overwritten with the holder of whichever row was bound last.
	 */
	public RankingListHolder holder;

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
		RadioInfo info = (RadioInfo) getItem(position);
		View view = convertView;
		if (convertView == null) {
			holder = new RankingListHolder();
			view = View.inflate(context, R.layout.ranking_list_adapter, null);
			holder.introduction = (TextView) view.findViewById(R.id.ranklist_item_introduction);
			holder.name = (TextView) view.findViewById(R.id.ranklist_item_name);
			holder.favButton = (ImageView) view.findViewById(R.id.ranking_list_item_fav);
			view.setTag(holder);
		} else {
			holder = (RankingListHolder) view.getTag();
		}
		
		holder.name.setText(info.getName());
		holder.introduction.setText(info.getIntroduction());
		// A new listener per bind keeps a recycled row's button tied to the entry it now shows.
		holder.favButton.setOnClickListener(new RankingFavClickListener(this, info, holder.favButton));
		return view;
	}
}
