/*
 * Shows listening history rows, each with a name and a checkbox, and tracks which rows are checked
 * in checkedStates, a map from row position to Boolean. getView binds each row through a cached
 * HistoryHolder and attaches a HistoryCheckListener for that position. The listener writes changes
 * back into the map and updates the activity's clear buttons. setAllChecked and hasCheckedItem
 * read and write the same map, so all selection state lives in this adapter.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.LookHistoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 历史收听Adapter
 *
 */
public class HistoryAdapter extends BaseAdapter {

	public ArrayList items;
	/**
	 * Keys are row positions (Integer) and values are Boolean. Entries are filled when getView
	 * first shows a row, by setAllChecked, and by HistoryCheckListener.
	 */
	Map checkedStates;
	private Context context;
	LookHistoryActivity activity;

	public HistoryAdapter(Context context, LookHistoryActivity activity) {
		items = new ArrayList();
		this.context = context;
		checkedStates = new HashMap();
		this.activity = activity;
	}

	public void removeItem(int position) {
		items.remove(position);
	}

	/**
	 * Writes entries for positions 0 to items.size()-1 only. With an empty list nothing changes.
	 */
	public void setAllChecked(boolean checked) {
		for (int i = 0; i < items.size(); i++) {
			checkedStates.put(i, checked);
		}
	}

	/**
	 * Returns true at the first true entry, and false for an empty map. Rows never shown have no
	 * entry and count as unchecked.
	 */
	public boolean hasCheckedItem() {
		for (Iterator<Map.Entry<Integer, Boolean>> iterator = checkedStates.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<Integer, Boolean> entry = iterator.next();
			if (entry.getValue()) {
				return true;
			}
		}

		return false;
	}

	public Map getCheckedStates() {
		return checkedStates;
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
			HistoryHolder holder;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.history_list_item, null);
				holder = new HistoryHolder();
				holder.currentPlay = (TextView) convertView.findViewById(R.id.his_currentplay);
				holder.playCounts = (TextView) convertView.findViewById(R.id.his_play_counts);
				holder.name = (TextView) convertView.findViewById(R.id.his_radio_name);
				holder.share = (ImageView) convertView.findViewById(R.id.hist_share_btn);
				
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.his_bn_radio);
				convertView.setTag(holder);
			} else {
				holder = (HistoryHolder) convertView.getTag();

			}
			RadioInfo info = (RadioInfo) items.get(position);
			holder.name.setText(info.getName());
			holder.name.setTag(info);
			// The new listener is set before setChecked. If setChecked changes the box, the change
			// is then stored under this row's position, not the position the recycled view last
			// showed.
			holder.checkBox.setOnCheckedChangeListener(new HistoryCheckListener(this, position));
			// Defaults a newly shown row to unchecked, so the Boolean unboxing below never meets
			// null.
			if (checkedStates.get(position) == null) {
				checkedStates.put(position, false);
			}
			holder.checkBox.setChecked((Boolean) checkedStates.get(position));
		} else {
			convertView = null;
		}
		return convertView;
	}

}
