/*
 * Binds RadioInfo items into detail rows that show the name, introduction, play length and play
 * count, with a play button wired to HitShowPlayListener for that row's position. Views are looked
 * up once per inflated row and kept in a HitShowDetailHolder tag.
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

public class HitShowDetailAdapter extends BaseAdapter {

	public ArrayList items;
	/**
	 * Package-private because HitShowPlayListener reads it to start playback.
	 */
	Context context;

	public HitShowDetailAdapter(Context con, ArrayList items) {
		this.context = con;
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

		// Only new rows are inflated; recycled rows bring their holder, and the bind below
		// overwrites all four text views, so no stale text remains.
		if (convertView == null) {
			HitShowDetailHolder holder = new HitShowDetailHolder();
			convertView = View.inflate(context, R.layout.hitshow_detail_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.hitshow_detail_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.hitshow_detail_name);
			holder.introView = (TextView) convertView.findViewById(R.id.hitshow_detail_intro);
			holder.playCountView = (TextView) convertView.findViewById(R.id.hitshow_detail_playcount);
			holder.lengthView = (TextView) convertView.findViewById(R.id.hitshow_detail_size);
			holder.playButton = (ImageView) convertView.findViewById(R.id.hitshow_detail_play);
			holder.downloadButton = (ImageView) convertView.findViewById(R.id.hitshow_detail_download);
			convertView.setTag(holder);
		}

		HitShowDetailHolder holder = (HitShowDetailHolder) convertView.getTag();

		RadioInfo hitshow = (RadioInfo) items.get(position);
		holder.nameView.setText(hitshow.getName());
		holder.introView.setText(hitshow.getIntroduction());
		holder.lengthView.setText(hitshow.getPlayLength());
		holder.playCountView.setText(hitshow.getPlayCount());
		holder.nameView.setTag(hitshow);
		// A new listener on each bind keeps the captured position matched to the row now shown.
		holder.playButton.setOnClickListener(new HitShowPlayListener(this, position));

		return convertView;
	}

}
