/*
 * Caches the views of one album-list row so AlbumListAdapter looks them up once per inflated row
 * rather than on every bind.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 专辑列表容器
 */
class AlbumListViewHolder {
    /** 专辑图标 */
    ImageView icon;
    /** 专辑名称 */
    TextView name;
    /** 推荐语 */
    TextView recommend;
    /** 收藏图标 */
    ImageView favIcon;
    final AlbumListAdapter adapter;
    
    AlbumListViewHolder(AlbumListAdapter adapter) {
        this.adapter = adapter;
    }
}
