/*
 * Caches a downloading row's views; controlLayout and deleteLayout are the click targets for
 * toggling and deleting, while the start and pause icons only change visibility by task status.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DownloadingViewHolder {
	public TextView nameText;
	public ImageView startIcon;
	public ImageView pauseIcon;
	public ImageView deleteIcon;
	public ProgressBar progressBar;
	public TextView percentText;
	LinearLayout controlLayout;
	LinearLayout deleteLayout;
	final  DownloadingAdapter adapter;
	
	public DownloadingViewHolder(DownloadingAdapter adapter)
	{
		this.adapter=adapter;
	}
}
