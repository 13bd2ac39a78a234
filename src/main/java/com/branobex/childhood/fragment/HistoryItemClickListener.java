/*
 * Toggles the row checkbox when a history list row is clicked. Only rows whose tag is a
 * HistoryHolder react, and any other row is ignored.
 */
package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.fm.adapter.HistoryHolder;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    HistoryItemClickListener(LookHistoryActivity lookHistoryActivity) {
    this.activity = lookHistoryActivity;
}
    final LookHistoryActivity activity;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ((view.getTag() instanceof HistoryHolder)) {
            HistoryHolder holder = (HistoryHolder) view.getTag();
            holder.checkBox.toggle();
        }

    }
}
