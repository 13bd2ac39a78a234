/*
 * Shows an album's introduction text: it inflates the introduction layout, takes the RadioInfo
 * passed under "raidoinfo" in the activity's intent, and puts its introduction into the content
 * TextView before adding the layout.
 */
package com.privilin.fm.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;

public class AlbumIntroductionView extends PagedRelativeLayout
{
	RadioInfo radio;
	private Activity activity;
	
	public AlbumIntroductionView(Context context, Activity activity)
	{
		super(context);
		this.activity = activity;
		initView();
	}
	
	private void initView()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.album_introduction,null);
		//专辑的简介
		radio = (RadioInfo) activity.getIntent().getExtras().get("raidoinfo"); 
		TextView tv = (TextView)view.findViewById(R.id.introduction_content);
		tv.setText(radio.getIntroduction());
		addView(view);
	}
}
