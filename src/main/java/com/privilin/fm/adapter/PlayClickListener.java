/*
 * Starts playback of a row's RadioInfo through PlayerUtils, marks that row as the adapter's
 * selectedPosition and refreshes so only that row's title takes the highlight color, then asks the
 * host's activity to animate the tapped view.
 */
package com.privilin.fm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.player.PlayerUtils;

class PlayClickListener implements View.OnClickListener {

    ImageView playIcon;
    RadioInfo info;
    int position;
    final RadioListAdapter adapter;

    public PlayClickListener(RadioListAdapter adapter, RadioInfo info, ImageView playIcon, int position) {

        this.adapter = adapter;
        this.playIcon = playIcon;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        PlayerUtils.play(info, adapter.host.getContext());
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        adapter.host.activity.startAnimation(v);
    }
}
