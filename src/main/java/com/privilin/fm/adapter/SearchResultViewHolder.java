/*
 * Caches the views of one album search row, including the favourite icon AlbumItemClickListener
 * redraws on tap, plus the adapter passed at construction.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 专辑搜索容器
 */
class SearchResultViewHolder {
    /** 专辑图标 */
    ImageView icon;
    ImageView playIcon;
    ImageView favIcon;
    /** 专辑名称 */
    TextView name;
    /** 内容简介 */
    TextView intro;
    /** 播放次数 */
    TextView playCount;
    final SearchResultAlbumAdapter adapter;
    
    SearchResultViewHolder(SearchResultAlbumAdapter adapter) {
        this.adapter = adapter;
    }
}
