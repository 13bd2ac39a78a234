/*
 * Opens CategoryRequestMoreDetailActivity for a tapped grid item, passing the RadioInfo that the
 * item's view carries.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RadioInfo;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CommonHomeMoreAndFirCategoryActivity activity;

    CategoryItemClickListener(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item is taken from the view tag rather than from position, so the adapter must tag
        // each row with its RadioInfo.
        RadioInfo radioInfo = (RadioInfo) view.getTag();
        Intent intent = new Intent(activity,
                CategoryRequestMoreDetailActivity.class);
        // The receiving activity must read this exact key.
        intent.putExtra("raidoinfo", radioInfo);
        activity.startActivity(intent);
    }
}
