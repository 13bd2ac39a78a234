package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RadioInfo;

/**
 * A programme row plays that programme: the activity's startPlayback reads playInfo, guideTarget
 * and selectedPosition, set here from the tapped row.
 */
class MoreDetailItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryRequestMoreDetailActivity activity;

    MoreDetailItemClickListener(CategoryRequestMoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.playInfo = (RadioInfo) activity.programAdapter.items.get(position);
        activity.guideTarget = view;
        activity.selectedPosition = position;
        activity.startPlayback();
    }
}
