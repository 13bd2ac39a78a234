package com.privilin.fm.adapter;

import android.view.View;
import android.widget.ImageView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

/**
 * Toggles one channel's favourite state when its icon is tapped; ChannelListAdapter.getView binds
 * it to the item and icon of that row.
 */
class CollectClickListener implements View.OnClickListener {
    final ChannelListAdapter adapter;
    RadioInfo item;
    ImageView favIcon;
    
    public CollectClickListener(ChannelListAdapter adapter, RadioInfo item, ImageView favIcon) {
        this.adapter = adapter;
        this.item = item;
        this.favIcon = favIcon;
    }
    
    @Override
    public void onClick(View v) {
        // The icon and the flag change before the request is sent, so the row updates at once and
        // a second tap sends the opposite request.
        if (!item.isCollect()) {
            favIcon.setImageResource(R.drawable.common_fav);
            item.setCollect(true);
            adapter.collect(item);
        } else {
            favIcon.setImageResource(R.drawable.common_nor_fav);
            item.setCollect(false);
            adapter.cancelCollect(item);
        }
    }

}
