package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 精品直播容器
 */
class LiveViewHolder {
    /** 专辑图标 */
    ImageView icon;
    /** 专辑名称 */
    TextView name;
    /** 推荐语 */
    TextView recommend;
    /** 收藏图标 */
    ImageView favIcon;
}
