/*
 * On click, starts playback of the activity's current radioInfo through PlayerUtils, then shows
 * the activity's guide anchored on the clicked view.
 */
package com.branobex.childhood.fragment;

import android.view.View;

import com.branobex.childhood.player.PlayerUtils;

class CategoryDetailClickListener implements View.OnClickListener {
    final CategoryRequestMoreDetailActivity activity;

    CategoryDetailClickListener(CategoryRequestMoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlayerUtils.play(activity.radioInfo, activity);
        activity.showGuide(v);
    }
}
