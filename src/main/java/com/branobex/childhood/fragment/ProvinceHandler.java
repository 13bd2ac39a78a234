/*
 * Fills the province live screen from three messages. 1008 replaces the province adapter's data,
 * 101 sets the title to the shared city name, and 1010 adds a heading and a list view for each
 * category. Each added list gets its own LiveAdapter, plus a ProvinceItemClickListener that reads
 * the tapped item from whichever list was tapped.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.privilin.app.entity.CategoryCommList;
import com.privilin.app.utils.AppConstants;
import com.privilin.fm.adapter.LiveAdapter;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * 省份list数据处理类
 */
class ProvinceHandler extends Handler {
	
	final CategoryCommLiveProvinceActivity provinceActivity;

	ProvinceHandler(CategoryCommLiveProvinceActivity provinceActivity) {
		this.provinceActivity = provinceActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		ArrayList<CategoryCommList> categoryLists;
		switch (msg.what) {
		case 1008:
			// The activity and its adapter share the same list object.
			provinceActivity.provinces = (ArrayList) msg.obj;
			provinceActivity.provinceAdapter.provinces = provinceActivity.provinces;
			provinceActivity.provinceAdapter.notifyDataSetChanged();
			break;
		case 101:
			provinceActivity.titleView.setText(AppConstants.cityName);
			break;
		case 1010:
			categoryLists = (ArrayList<CategoryCommList>) msg.obj;
			// Each 1010 message adds views without removing earlier ones, and an empty list adds
			// nothing.
			for (int i = 0; i < categoryLists.size(); i++) {
				CategoryCommList categoryCommList = categoryLists.get(i);

				// The inflate call uses a null parent, so the layout's root attributes are not
				// applied as layout params, and containerLayout supplies default params on
				// addView.
				TextView name = (TextView) provinceActivity.inflater.inflate(R.layout.category_comm_live_tv, null);
				name.setText(categoryCommList.getCategoryName());

				ListView listView = (ListView) provinceActivity.inflater.inflate(R.layout.ranking_listview, null);
				LiveAdapter adapter = new LiveAdapter(provinceActivity);
				adapter.items = (categoryCommList.getCategoryList());
				listView.setOnItemClickListener(new ProvinceItemClickListener(this));
				listView.setAdapter(adapter);

				// The heading is added before its list, so each category's name appears above its
				// entries.
				provinceActivity.containerLayout.addView(name);
				provinceActivity.containerLayout.addView(listView);
			}
			break;
		default:
			break;
		}
	}
}
