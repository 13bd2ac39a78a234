/*
 * Caches the name TextView of one row so CategoryLeftAdapter can reuse recycled views.
 */
package com.privilin.fm.adapter;

import android.widget.TextView;

/**
 * 节目库左侧
 */
class LeftItemHolder {
	TextView nameView;
}
