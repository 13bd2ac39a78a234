/*
 * Stores one history row's checkbox change in the adapter's checkedStates map, then shows the
 * activity's selected clear button while any row is checked and the unselected one otherwise.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.widget.CompoundButton;

class HistoryCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final int position;
	final HistoryAdapter adapter;

	HistoryCheckListener(HistoryAdapter adapter, int position) {

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		adapter.checkedStates.put(position, isChecked);
		// The map is written first so that hasCheckedItem sees this change. Unchecking hides the
		// selected button only when no other row remains checked.
		if (!isChecked && (!adapter.hasCheckedItem())) {
			adapter.activity.clearSelectedButton.setVisibility(View.GONE);
			adapter.activity.clearUnselectedButton.setVisibility(View.VISIBLE);
		} else {
			adapter.activity.clearSelectedButton.setVisibility(View.VISIBLE);
			adapter.activity.clearUnselectedButton.setVisibility(View.GONE);
		}

	}

}
