/*
 * Caches a history row's child views so that getView can reuse them without repeated lookups.
 */
package com.privilin.fm.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class HistoryHolder {
	public CheckBox checkBox = null;
	TextView name;
	TextView playCounts;
	TextView currentPlay;
	ImageView share;
}
