/*
 * Shows a category's radio lists on two ViewPager pages, one per ordering tab ("0" hot, "1" by
 * name), with paged loading as each list scrolls. Building the view sends a first-page request for
 * each tab. CategoryRequestMoreHandler applies the replies through updateList and resets the flags
 * here. LoadMoreScrollListener reads those flags and page totals to decide when to call
 * requestMorePage. The ordering tabs and the page swipe both call selectFirstTab or
 * selectSecondTab so the tab markers follow the visible page.
 */
package com.privilin.fm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.app.entity.CategoryRequestMoreList;
import com.privilin.app.request.RequestSender;
import com.privilin.fm.adapter.ViewListPagerAdapter;
import com.privilin.fm.listener.CategoryListCallback;
import com.privilin.fm.listener.MoreCategoryListCallback;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.CategoryRequestMoreActivity;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("ResourceAsColor")
public class CategoryRequestMoreLayout extends RelativeLayout {
	Context context;
	TextView orderHotText, orderNameText;
	ImageView indexRedIcon, indexPinkIcon, programRedIcon, programPinkIcon;
	ViewPager viewPager;
	public CategoryRequestMoreListView firstPage, secondPage;
	public ArrayList firstList, secondList, pages;
	CategoryListCallback listCallback;
	MoreCategoryListCallback moreCallback;
	public CategoryRequestMoreList response;// 返回的列表
	public LoadMoreScrollListener firstScrollListener, secondScrollListener;
	/**
	 * Set by PageChangeListener and passed on by RadioItemClickListener to the detail screen.
	 */
	public int currentTab = 0;// 当前激活的tab的位置
	/**
	 * Offsets sent as the "page" parameter, moved forward by pageSize on each load-more: 0, then
	 * 10, then 20.
	 */
	public int firstPageIndex = 0, secondPageIndex = 0;
	/**
	 * Kept as a string because it goes straight into the request parameters, and parsed with
	 * Integer.valueOf wherever page maths needs it.
	 */
	public String pageSize = "10";
	/**
	 * Each flag is cleared when a load-more is sent and set again by the handler, so one tab never
	 * has two load-mores pending at once.
	 */
	boolean canLoadSecond = true, canLoadFirst = true;
	public boolean firstFooterAdded = false;
	boolean secondFooterAdded = false;
	/**
	 * Page totals start at -1, so a load-more check (nextPage <= total) fails until the first
	 * reply sets the real total.
	 */
	int firstTotalCount, firstTotalPages = -1, secondTotalCount,
			secondTotalPages = -1;
	/**
	 * One map is shared by both request methods and cleared after each send.
	 */
	HashMap params = new HashMap();
	/**
	 * The field initializer runs before init, so the callbacks built in init wrap a non-null
	 * handler.
	 */
	public Handler handler = new CategoryRequestMoreHandler(this);
	private String categoryUrl;
	private String currentType;
	public CategoryRequestMoreActivity activity;
	public String title;
	TextView loadingText;
	View footerView;

	public CategoryRequestMoreLayout(Context context, String categoryUrl,
			String title, CategoryRequestMoreActivity activity) {
		super(context);
		this.context = context;
		this.categoryUrl = categoryUrl;
		this.activity = activity;
		this.title = title;
		init();
	}

	private void init() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater
				.inflate(R.layout.category_request_more_layout, null);
		this.addView(view);
		pages = new ArrayList();
		// One footer view serves both lists, and the FooterAdded flags record which list holds it.
		footerView = this.activity.getLayoutInflater().inflate(R.layout.footer,
				null);
		// firstPage
		firstPage = new CategoryRequestMoreListView(this, activity,
				0);
		// Each scroll listener is tied to one tab type, matching the page built just above it.
		firstScrollListener = new LoadMoreScrollListener(this, "0");
		firstPage.resultList.setOnScrollListener(firstScrollListener);
		pages.add(firstPage);

		// secondPage
		secondPage = new CategoryRequestMoreListView(this, activity,
				1);
		secondScrollListener = new LoadMoreScrollListener(this, "1");
		secondPage.resultList.setOnScrollListener(secondScrollListener);
		pages.add(secondPage);

		viewPager = (ViewPager) findViewById(R.id.category_request_more_viewpager);

		viewPager.setCurrentItem(0);
		// The pages list holds firstPage at index 0 and secondPage at index 1, matching the
		// ViewPager positions that PageChangeListener maps back to tabs.
		ViewListPagerAdapter adapter = new ViewListPagerAdapter(pages, 0);

		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		loadingText = (TextView) footerView.findViewById(R.id.bill_loading_tv);
		loadingText.setTextColor(getResources().getColor(R.color.common_black_text_color));
		// 设置点击事件
		bindViews();
		
		// listCallback serves initial loads (code 1027) and moreCallback serves load-more
		// (code 1031). Both post to the same handler.
		listCallback = new CategoryListCallback(handler);
		moreCallback = new MoreCategoryListCallback(handler);
		// The first tab is the selected one at start.
		currentType = "0";
		//热播节目
		requestPage("0", firstPageIndex, 1027);
		
		//节目名称
		requestPage("1", secondPageIndex, 1027);

	}

	/**
	 * The items argument only decides whether to act: null or empty leaves the adapter alone, and
	 * otherwise the adapter is refilled from firstList or secondList.
	 */
	final void updateList(int position, ArrayList items) {
		if (items != null && items.size() > 0) {
			 if(position==0){
				 firstPage.resultAdapter.items.clear();
				 firstPage.resultAdapter.items.addAll(firstList);
				 firstPage.resultAdapter.notifyDataSetChanged();
			 }else{
				 secondPage.resultAdapter.items.clear();
				 secondPage.resultAdapter.items.addAll(secondList);
				 secondPage.resultAdapter.notifyDataSetChanged(); 
			 }
		}
	}

	private void bindViews() {
		orderHotText = (TextView) findViewById(R.id.category_request_more_oder_hot);
		orderNameText = (TextView) findViewById(R.id.category_request_more_oder_name);
		indexRedIcon = (ImageView) findViewById(R.id.index_red);
		indexPinkIcon = (ImageView) findViewById(R.id.index_pink);
		programRedIcon = (ImageView) findViewById(R.id.program_red);
		programPinkIcon = (ImageView) findViewById(R.id.program_pink);

		orderHotText.setOnClickListener(new HotOrderClickListener(this));
		orderNameText.setOnClickListener(new NameOrderClickListener(this));

	}

	/**
	 * Shows the red marker on the hot tab and the pink one on the name tab; selectSecondTab does
	 * the reverse.
	 */
	final void selectFirstTab() {
		indexPinkIcon.setVisibility(View.INVISIBLE);
		indexRedIcon.setVisibility(View.VISIBLE);
		programPinkIcon.setVisibility(View.VISIBLE);
		programRedIcon.setVisibility(View.INVISIBLE);
		currentType = "0";
	}

	final void selectSecondTab() {
		indexPinkIcon.setVisibility(View.VISIBLE);
		indexRedIcon.setVisibility(View.INVISIBLE);
		programPinkIcon.setVisibility(View.INVISIBLE);
		programRedIcon.setVisibility(View.VISIBLE);
		currentType = "1";
	}

	/**
	 * 根据当前选中的tab获取不同的资源
	 * 
	 * @param requestCode
	 */
	public void requestPage(String currentTabType, int pageIndex,
			int requestCode) {
		// /?is_type=0&page=1&page_num=10
		params.put("is_type", currentTabType);
		// With the offset 0 and pageSize "10", the request carries is_type=0, page=0 and
		// page_num=10.
		params.put("page", String.valueOf(pageIndex));
		params.put("page_num", pageSize);
		// An empty category URL sends nothing, but the parameters are still cleared.
		if (categoryUrl.length() > 0) {
			RequestSender sender = RequestSender.getInstance();
			sender.sendPost(context, categoryUrl, listCallback, requestCode,
					params);
		}
		// Clearing after the send keeps values from leaking into the next request through the
		// shared map.
		params.clear();

	}
	
	/**
	 * 根据当前选中的tab获取不同的资源
	 * 
	 * @param requestCode
	 */
	public void requestMorePage(String currentTabType, int pageIndex,
			int requestCode) {
		// /?is_type=0&page=1&page_num=10
		params.put("is_type", currentTabType);
		// Same as requestPage, but the reply goes through moreCallback under the caller's
		// code.
		params.put("page", String.valueOf(pageIndex));
		// Uses the same shared map as requestPage, so it is cleared again below.
		params.put("page_num", pageSize);
		if (categoryUrl.length() > 0) {
			RequestSender sender = RequestSender.getInstance();
			sender.sendPost(context, categoryUrl, moreCallback, requestCode,
					params);
		}
		params.clear();

	}
}
