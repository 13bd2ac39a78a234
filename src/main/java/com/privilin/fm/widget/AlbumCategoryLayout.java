/*
 * Shows a category's sub-lists in three switchable grids (hot, newest, all), filled from one
 * server reply. The constructor inflates the layout, wires the tab listeners and grid adapters,
 * then sends a request for the category taken from the activity's intent extras. The reply comes
 * back through CategoryChooseHandler, which writes into this layout's package-visible tabs and
 * adapters. Tapping any grid cell goes to CategoryItemClickListener, and the tab listeners switch
 * which grid is visible.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.app.entity.CategoryInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.fm.adapter.CategoryChooseAdapter;
import com.privilin.fm.listener.MapResultCallback;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.AlbumActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AlbumCategoryLayout extends RelativeLayout {
	Context context;
	AlbumActivity activity;
	ArrayList chooseLists;
	CategoryChooseAdapter hotAdapter,newAdapter,allAdapter;
	TextView hotPlayTab,updateNewTab,allTab;
	GridView hotGrid,newGrid,allGrid;
	public AlbumCategoryLayout(Context context,AlbumActivity activity){
		super(context);
		this.context=context;
		this.activity=activity;
		setupViews();
	}
	
	private void setupViews(){
		// The inflated tree must be added to this layout before bindTabs runs, because bindTabs
		// looks the tabs up with this view's own findViewById.
		View v=LayoutInflater.from(getContext()).inflate(R.layout.album_category, null);
		this.addView(v);
		
		bindTabs();
		hotGrid=(GridView)v.findViewById(R.id.album_choose_hot);
		newGrid=(GridView)v.findViewById(R.id.album_choose_new);
		allGrid=(GridView)v.findViewById(R.id.album_choose_all);
		// The hot grid is the one shown first, matching the selected look that HotTabClickListener
		// gives the hot tab.
		hotGrid.setVisibility(View.VISIBLE);
		hotAdapter=new CategoryChooseAdapter(context);
		newAdapter=new CategoryChooseAdapter(context);
		allAdapter=new CategoryChooseAdapter(context);
		hotGrid.setAdapter(hotAdapter);
		newGrid.setAdapter(newAdapter);
		allGrid.setAdapter(allAdapter);
		// One listener serves all three grids, since the tapped cell's tag carries everything the
		// click needs.
		AdapterView.OnItemClickListener listener=new CategoryItemClickListener(this);
		hotGrid.setOnItemClickListener(listener);
		allGrid.setOnItemClickListener(listener);
		newGrid.setOnItemClickListener(listener);
		loadCategories();
	}
	
	private void loadCategories(){
		// Requires the activity's intent to carry a CategoryInfo under the "info" extra; its id
		// becomes the cat_id parameter.
		CategoryInfo category=(CategoryInfo) activity.getIntent().getExtras().get("info");
		HashMap params=new HashMap();
		params.put("cat_id", category.getId());
		MapResultCallback response=new MapResultCallback(handler);
		RequestSender sender=RequestSender.getInstance();
		// Request code 89 tags the reply so CategoryChooseHandler's case 89 picks it up.
		sender.sendPost(context, "http://api.fm-service.example/recommend/classific", response, 
				89, params);
	}
	
	
	/**
	 * A field initializer runs before the constructor body, so the handler exists by the time
	 * setupViews calls loadCategories.
	 */
	private Handler handler=new CategoryChooseHandler(this);
	
	//绑定tab点击事件
	private void bindTabs(){
		hotPlayTab=(TextView)findViewById(R.id.album_hot_play);
		updateNewTab=(TextView)findViewById(R.id.album_update_new);
		allTab=(TextView)findViewById(R.id.album_all);
		allTab.setOnClickListener(new AllTabClickListener(this));
		updateNewTab.setOnClickListener(new NewTabClickListener(this));
		hotPlayTab.setOnClickListener(new HotTabClickListener(this));
		
	}
	
}
