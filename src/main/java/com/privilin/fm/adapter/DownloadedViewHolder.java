/*
 * Caches a finished-download row's name text and its play and delete icons so recycled rows skip
 * findViewById.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class DownloadedViewHolder {
	public TextView nameText;
	public ImageView playIcon;
	public ImageView deleteIcon;
	final DownloadedAdapter adapter;
	
	public DownloadedViewHolder(DownloadedAdapter adapter)
	{
		this.adapter=adapter;
	}
}
