/*
 * Lists RadioInfo channels, each row showing a name and a favourite icon, and turns icon taps into
 * favourite or cancel-favourite POST requests. getView binds a CollectClickListener to each row,
 * that listener calls collect or cancelCollect, and those send the request with a callback that
 * posts the reply to this adapter's ChannelListHandler.
 */
package com.privilin.fm.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.app.request.ResponseCallback;
import com.privilin.app.utils.IdentityUtils;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.CategoryCommLiveActivity;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("CutPasteId")
public class ChannelListAdapter extends BaseAdapter {
	private CategoryCommLiveActivity activity;
	public ArrayList items;
	/**
	 * Holds the holder of the row bound most recently; getView reassigns it on every call, so it
	 * does not refer to any fixed row.
	 */
	public ChannelViewHolder holder;
	
	private Handler handler;

	public ChannelListAdapter(CategoryCommLiveActivity activity,
			ArrayList items) {
		// The Handler is created on the thread that builds the adapter, so the callbacks' messages
		// are delivered on that thread's Looper.
		this.handler = new ChannelListHandler(this);
		this.activity = activity;
		this.items = items;
	}

	/**
	 * 收藏
	 */
	final void collect(RadioInfo info) {
		ResponseCallback callback = new ChannelCollectCallback(this, handler);
		// Form fields of the request: the item's type, its id as a decimal string, the device
		// serial number from IdentityUtils and a fixed project id of "3".
		HashMap map = new HashMap();
		map.put("type_id", info.getType());
		map.put("value_id", Integer.toString(info.getId())); // 对应的内容 id
		map.put("sn", IdentityUtils.getSerialNumber(activity));
		map.put("project_id", "3");
		// Request code 1020 matches the what that ChannelCollectCallback posts. cancelCollect pairs 1021
		// with ChannelCancelCollectCallback the same way.
		RequestSender.getInstance().sendPost(activity, "http://api.station.example/favorite/collect",
				callback, 1020, map);
	}

	/**
	 * 取消收藏
	 */
	final void cancelCollect(RadioInfo info) {
		ResponseCallback callback = new ChannelCancelCollectCallback(this, handler);
		HashMap map = new HashMap();
		map.put("type_id", info.getType());
		map.put("value_id", Integer.toString(info.getId())); // 对应的内容 id
		map.put("sn", IdentityUtils.getSerialNumber(activity));
		map.put("project_id", "3");
		RequestSender.getInstance().sendPost(activity,
				"http://api.station.example/favorite/cancel", callback,
				1021, map);
	}

	@Override
	public int getCount() {
		return (items != null && items.size() > 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (items != null && items.size() > 0) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (items != null && items.size() > 0) {
			final RadioInfo item = (RadioInfo) getItem(position);
			if (convertView == null) {
				holder = new ChannelViewHolder(this);
				view = View.inflate(activity,
						R.layout.category_live_channel_list_item, null);

				holder.nameView = (TextView) view
						.findViewById(R.id.channel_name);
				holder.playIcon = (ImageView) view
						.findViewById(R.id.img_play);
				holder.favIcon = (ImageView) view
						.findViewById(R.id.img_fav);
				
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ChannelViewHolder) view.getTag();
			}

			holder.nameView.setText(item.getRecommed());
			
			// The icon follows the item's isCollect flag on every bind, so a recycled row never
			// keeps the icon of the channel it showed before.
			if (!item.isCollect())
				holder.favIcon.setImageResource(R.drawable.common_nor_fav);
			else
				holder.favIcon.setImageResource(R.drawable.common_fav);
			
			// A new listener is attached on every bind because the view may be recycled; keeping
			// the old one would toggle the favourite of the channel the row showed earlier.
			holder.favIcon.setOnClickListener(new CollectClickListener(this, item, holder.favIcon));
		}
		return view;
	}

}
