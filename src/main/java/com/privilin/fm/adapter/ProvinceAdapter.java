/*
 * Shows province names in a grid. The tapped cell gets the selected background and a province
 * found in AppConstants.cityName gets a highlight colour. getView tags each cell's text with its
 * position, and ProvinceClickListener reads that tag to set selectedPosition and trigger a redraw.
 */
package com.privilin.fm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privilin.app.entity.Province;
import com.privilin.app.utils.AppConstants;
import com.branobex.childhood.R;

import java.util.List;

/**
 * 省份Adapter
 *
 */
public class ProvinceAdapter extends BaseAdapter {

	public List provinces;
	Context context;
	/**
	 * -1 means no province is selected, so every cell starts with the unselected background.
	 */
	int selectedPosition = -1;

	public ProvinceAdapter(Context context, List provinces) {
		this.context = context;
		this.provinces = provinces;
	}

	@Override
	public int getCount() {
		return provinces == null ? 0 : provinces.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return provinces.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh view on every call and ignores convertView. Because no earlier row's
		// state carries over, the text colour set below needs no reset.
		View view = View.inflate(context, R.layout.search_hot_grid_item, null);
		TextView cityNameText = (TextView) view.findViewById(R.id.hot_tv);
		// ProvinceClickListener reads this position tag back to select the cell.
		cityNameText.setTag(position);
		if (position == selectedPosition) {
			cityNameText.setBackgroundResource(R.drawable.list_bg_place_sl);

		} else {
			cityNameText.setBackgroundResource(R.drawable.list_bg_place_usl);

		}
		cityNameText.setOnClickListener(new ProvinceClickListener(this));

		Province info = (Province) provinces.get(position);
		String province = info.getName();
		
		if(province!=null){
			// This is a substring test, so any city name that includes the province's name
			// highlights that province. A null city name or province skips the highlight.
			if(AppConstants.cityName!=null&&AppConstants.cityName.contains(province)){
				cityNameText.setTextColor(context.getResources().getColor(R.color.channel_press));
			}
		}
		cityNameText.setText(province);
		view.setTag(info);

		return view;
	}

}
