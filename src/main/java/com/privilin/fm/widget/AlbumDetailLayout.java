/*
 * Builds a two-page album screen inside this RelativeLayout. It inflates a layout holding a
 * ViewPager and three text tabs, fills the pager with a detail view and an introduction view, and
 * hands itself to a page-change listener and to one click listener per tab. The three select
 * methods are package-private, so the listener classes in this package can reach them; each one
 * marks a single tab and resets the other two. initPager must finish, including initTabs, before
 * any select method runs, because the tab fields stay null until then.
 */
package com.privilin.fm.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.fm.adapter.ViewListPagerAdapter;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑详细信息布局
 */
public class AlbumDetailLayout extends RelativeLayout {
	ViewPager pager;
	
	/**
	 * The activity is stored before initPager because both page views are constructed with it.
	 */
	public AlbumDetailLayout(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		initPager();
	}
	
	Activity activity;
	private void initPager() {
		View indexLayout = LayoutInflater.from(getContext()).inflate(R.layout.album_detail_layout, null);
		this.addView(indexLayout);
		ArrayList<View> views = new ArrayList<View>();
		AlbumDetailView indexView = new AlbumDetailView(getContext(), activity);
		AlbumIntroductionView introductionView = new AlbumIntroductionView(getContext(), activity);
		views.add(indexView);
		views.add(introductionView);
		// The pager is looked up on this layout, so the lookup only works after the inflated view
		// has been added above.
		pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setCurrentItem(0);
		// Page order follows the list: index 0 is the detail view and index 1 is the introduction.
		ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(views, 0);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new AlbumDetailPageChangeListener(this));
		initTabs();
		// Marks the hot tab as selected by text colour only; unlike selectHotTab, it leaves every
		// tab background as inflated.
		this.hotTab.setTextColor(getResources().getColor(R.color.channel_selected_txt_color));
	}
	
	TextView newTab, allTab, hotTab;
	private void initTabs() {
		newTab = (TextView) findViewById(R.id.album_cat_new);
		allTab = (TextView) findViewById(R.id.album_cat_all);
		hotTab = (TextView) findViewById(R.id.album_cat_hot);
		this.hotTab.setOnClickListener(new AlbumDetailHotTabClickListener(this));
		this.newTab.setOnClickListener(new AlbumDetailNewTabClickListener(this));
		this.allTab.setOnClickListener(new AlbumDetailAllTabClickListener(this));
		
	}
	final void selectHotTab(){
		hotTab.setBackgroundResource(R.drawable.tit_btn_switch_sl);
		hotTab.setTextColor(getResources().getColor(R.color.channel_selected_txt_color));
		newTab.setBackgroundDrawable(null);
		allTab.setBackgroundDrawable(null);
		newTab.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		allTab.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
	}
	final void selectNewTab(){
		newTab.setBackgroundResource(R.drawable.tit_btn_switch_sl);
		newTab.setTextColor(getResources().getColor(R.color.channel_selected_txt_color));
		hotTab.setBackgroundDrawable(null);
		allTab.setBackgroundDrawable(null);
		hotTab.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		allTab.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
	}
	final void selectAllTab(){
		allTab.setBackgroundResource(R.drawable.tit_btn_switch_sl);
		allTab.setTextColor(getResources().getColor(R.color.channel_selected_txt_color));
		hotTab.setBackgroundDrawable(null);
		newTab.setBackgroundDrawable(null);
		hotTab.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		newTab.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
	}

}
