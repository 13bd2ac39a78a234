/*
 * Caches one channel row's name text, play icon and favourite icon, so a recycled row is rebound
 * without new findViewById lookups.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ChannelViewHolder {
    final ChannelListAdapter adapter;
    
    public ChannelViewHolder(ChannelListAdapter adapter) {
        this.adapter = adapter;
    }
    
    public TextView nameView;
    public ImageView playIcon;
    public ImageView favIcon;
}
