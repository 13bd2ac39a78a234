/*
 * Shows the album results of a search: a list backed by SearchResultAlbumAdapter and an
 * empty-state text. SearchResultHandler switches between the two and gives the adapter its items,
 * while row clicks go to SearchAlbumItemClickListener.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.fm.adapter.SearchResultAlbumAdapter;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.SearchResultActivity;

import java.util.ArrayList;

/**
 * 搜索专辑结果界面
 *
 */
public class SearchAlbumResultView extends PagedRelativeLayout
{
	public ArrayList items = new ArrayList(); 
	public SearchResultAlbumAdapter adapter;
	public ListView listView;
	public TextView emptyView;
	SearchResultActivity activity;
	/**
	 * Request code that the click listener passes to startActivityForResult, so the activity's
	 * result for this screen arrives with it.
	 */
	public int requestCode = 80;
	
	public SearchAlbumResultView(Context context,SearchResultActivity activity )
	{
		super(context);
		// Assigned before initView, which inflates through context.
		this.context = context;
		this.activity = activity;
		initView();
	}
	
	
	
	public void initView()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.search_result_album_layout,null);
		listView = (ListView) view.findViewById(R.id.search_result_album_list);
		emptyView = (TextView) view.findViewById(R.id.search_no_album_data);
		adapter = new SearchResultAlbumAdapter(this,items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchAlbumItemClickListener(this));
		// Cleared first so a repeated public initView call leaves one layout filling the view.
		removeAllViews();
		addView(view,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)); 
	}
	
	
}
