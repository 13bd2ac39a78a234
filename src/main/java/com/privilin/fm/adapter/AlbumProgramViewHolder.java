/*
 * Holds one program row's name, duration and icon views, looked up once when AlbumProgramAdapter
 * inflates the row.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 专辑列表容器
 */
class AlbumProgramViewHolder {
    /** 专辑名称 */
    TextView name;
    /** 播放时长 */
    TextView time;
    ImageView icon;
    final AlbumProgramAdapter adapter;
    
    AlbumProgramViewHolder(AlbumProgramAdapter adapter) {
        this.adapter = adapter;
    }
}
