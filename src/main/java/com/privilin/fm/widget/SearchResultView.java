/*
 * Hosts the search result pages and runs the search. initViews adds the layout, puts one
 * SearchAlbumResultView into the pager as page 0, then finds the tab and indicator views.
 * setHotword stores the keyword and calls search, which checks the network and otherwise posts the
 * keyword with code 95. SearchResultHandler's case 95 then fills page 0 from allResults.
 */
package com.privilin.fm.widget;

import android.app.AlertDialog;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.fm.adapter.ViewListPagerAdapter;
import com.privilin.fm.listener.ProgramMapCallback;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.SearchResultActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用于搜索界面切换
 *
 */
public class SearchResultView extends RelativeLayout
{
	ViewPager pager;
	ArrayList pages;
	public ArrayList results;
	/**
	 * Set by SearchResultHandler to page 0 when a reply arrives.
	 */
	public SearchAlbumResultView albumView;
	String type;
	ImageView indexRed;
	ImageView indexPink;
	ImageView programRed;
	ImageView programPink;
	ImageView albumRed;
	ImageView albumPink;
	TextView tabAll;
	TextView tabProgram;
	TextView tabAlbum;
	/**
	 * Created with the view, so it runs on the looper of the constructing thread.
	 */
	public Handler handler = new SearchResultHandler(this);
	String hotword;
	private SearchResultActivity activity;
	ArrayList allResults = new ArrayList();
	
	public SearchResultView(SearchResultActivity activity)
	{
		super(activity);
		this.activity = activity;
		initViews();
	}
	
	/**
	 * 加载控件
	 */
	private void initViews()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.search_result_layout, null);
		// The layout is added before any findViewById, because the pager and tab views are looked
		// up through this view's children.
		addView(view);
		pages = new ArrayList();
		View albumPage = new SearchAlbumResultView(getContext(),activity);
		pages.add(albumPage);//添加搜索到的专辑
		// pages is filled before the pager adapter is created over it.
		pager = (ViewPager)findViewById(R.id.search_result_viewpager);
		ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(pages,0);
		pager.setAdapter(pagerAdapter);
		bindTabs();
	}
	
	private void bindTabs()
	{
		tabAll = (TextView)findViewById(R.id.search_result_btn_all);
		tabProgram = (TextView)findViewById(R.id.search_result_btn_program);
		tabAlbum = (TextView)findViewById(R.id.search_result_btn_album);
		indexRed = (ImageView)findViewById(R.id.index_red);
		indexPink = (ImageView)findViewById(R.id.index_pink);
		programRed = (ImageView)findViewById(R.id.program_red);
		programPink = (ImageView)findViewById(R.id.program_pink);
		albumRed = (ImageView)findViewById(R.id.album_red);
		albumPink = (ImageView)findViewById(R.id.album_pink);
	}
	
	/**
	 * 查询执行的方法
	 */
	public void search(int searchType)
	{
		// Without a network it only shows a notice dialog and returns, so no request or reply
		// follows and the pages keep their last content.
		if(!DeviceUtils.isNetworkAvailable(getContext()))
		{
			new AlertDialog.Builder(getContext()).setTitle(getResources().getString(R.string.tips))
			   .setMessage(getResources().getString(R.string.check_network)).setPositiveButton("确定", null).show();
			return;
		}
		HashMap params = new HashMap();
		// hotword must already be set; setHotword sets it before calling search.
		params.put("keyword", hotword);
		ProgramMapCallback callback = new ProgramMapCallback(this);
		RequestSender.getInstance().sendPost(getContext(),"http://api.audio.example/search/index", callback, 95, params);
	}
	
    /**
     * 设置热词
     * @param hotWord
     */
	public void setHotword(String hotWord)
	{
		this.hotword = hotWord;
		search(0);
	}

}
