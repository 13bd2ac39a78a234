/*
 * Holds the name, intro and play-count views of one ranking row together with the
 * RankingItemAdapter passed in at construction.
 */
package com.privilin.fm.adapter;

import android.widget.TextView;

/**
 * 排行控件容器
 */
public class RankingViewHolder {
	/**
	 * 排行内容名称
	 */
	TextView name;
    TextView intro;
    TextView playCount;
    final RankingItemAdapter adapter;
    
    public RankingViewHolder(RankingItemAdapter adapter) {
        this.adapter = adapter;
    }
	

}
