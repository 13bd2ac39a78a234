/*
 * Lists an album's programs, each row showing recommendation text and play length, with the row
 * whose item id equals the public playingId marked by colour, a different icon and a scrolling
 * name. playingId starts at 0, so an item with id 0 is marked until a caller sets it, and a
 * changed value shows only once rows are bound again. Row views are cached in an
 * AlbumProgramViewHolder on the row tag.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class AlbumProgramAdapter extends BaseAdapter {
	public ArrayList items;
	Context context;
	// 正在播放的广播ID
	public int playingId;

	public AlbumProgramAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (items != null) {
			AlbumProgramViewHolder holder;
			if (convertView == null) {
				holder = new AlbumProgramViewHolder(this);
				convertView = View.inflate(context, R.layout.album_program_list_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.album_list_item_rdname);
				holder.time = (TextView) convertView.findViewById(R.id.album_list_item_rdtime);
				holder.icon = (ImageView) convertView.findViewById(R.id.album_list_item_icon);
				convertView.setTag(holder);
			} else {
				holder = (AlbumProgramViewHolder) convertView.getTag();
			}
			RadioInfo programinfo = (RadioInfo) items.get(position);
			// Both branches set colour, icon, ellipsize and marquee limit, since a recycled row
			// would otherwise keep the previous item's marking.
			if (playingId == programinfo.getId()) {
			    holder.name.setTextColor(context.getResources().getColor(R.color.detail_player_bill_text_color));
			    holder.time.setTextColor(context.getResources().getColor(R.color.detail_player_bill_text_color));
			    holder.icon.setImageResource(R.drawable.player_nor_listener);
			    // A repeat limit of -1 makes the marquee scroll without end.
			    holder.name.setMarqueeRepeatLimit(-1);
			    holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			} else {
                holder.name.setTextColor(context.getResources().getColor(R.color.white));
                holder.time.setTextColor(context.getResources().getColor(R.color.white));
                holder.icon.setImageResource(R.drawable.player_listener);
                holder.name.setEllipsize(TextUtils.TruncateAt.END);
                holder.name.setMarqueeRepeatLimit(0);
			}
			holder.name.setText(programinfo.getRecommed());
			holder.time.setText(programinfo.getPlayLength());
			// The bound item is stored on the name view's tag and replaced on every bind.
			holder.name.setTag(programinfo);
			view = convertView;
		}
		return view;
	}

}
