/*
 * Selects the tapped province cell using the position tag set in getView, then redraws the grid so
 * only that cell shows the selected background.
 */
package com.privilin.fm.adapter;

import android.view.View;

class ProvinceClickListener implements View.OnClickListener {
	final ProvinceAdapter adapter;

	ProvinceClickListener(ProvinceAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is always an Integer, because ProvinceAdapter.getView sets it from position.
		adapter.selectedPosition = (Integer) v.getTag();
		adapter.notifyDataSetChanged();
	}
}
