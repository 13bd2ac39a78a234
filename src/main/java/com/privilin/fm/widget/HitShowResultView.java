/*
 * Hosts a list of HitShowAdapter rows built over the public items list.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.privilin.fm.adapter.HitShowAdapter;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class HitShowResultView extends PagedRelativeLayout
{
	public ArrayList items = new ArrayList(); 
	public HitShowAdapter adapter;
	public ListView listView;

	
	public HitShowResultView(Context context)
	{
		super(context);
		initView();
	}
	
	public void initView()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.hitshow_result_common_layout,null);
		listView = (ListView) view.findViewById(R.id.hitshow_result_list);
		
		adapter = new HitShowAdapter(this,items);
		listView.setAdapter(adapter);
		// initView is public, so clearing children first keeps a repeated call from stacking a
		// second inflated layout; the new one fills the whole view.
		removeAllViews();
		addView(view,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)); 
	}
}
