/*
 * Builds the favorites screen: a ViewPager with one FavResultPage whose list gets an item click
 * listener, a paging scroll listener and this layout's handler on its adapter. Favorites come in
 * two types, "1" and "2", each with its own radio list, page counter and callback. init requests
 * the first page of both; later loadNextPage calls request the type chosen by currentType, which
 * stays 0 after init. requestFavList fills the shared request map, sends one POST tagged 1016 or
 * 1017 and clears it, and FavoritesHandler appends the results and advances the counters.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.fm.adapter.ViewListPagerAdapter;
import com.privilin.fm.listener.RecordListCallback;
import com.privilin.fm.listener.SecondRecordListCallback;
import com.privilin.fm.listener.TitleCallback;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.FavActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FavoritesLayout extends RelativeLayout {
	FavActivity activity;
	ArrayList favResponseLists;
	FavResultPage resultPage;
	ViewPager pager;
	public ArrayList pages;
	Context context;
	RecordListCallback type2Callback;
	SecondRecordListCallback type1Callback;
	TitleCallback cancelCallback;
	/**
	 * Accumulated type 2 radios. The list grows with each page and is handed to the adapter as its
	 * item list.
	 */
	ArrayList type2Radios;
	ArrayList type1Radios;
	/**
	 * Next page to request for each type. It starts at 0, and FavoritesHandler adds one after each
	 * response.
	 */
	int type2Page;
	int type1Page;
	/**
	 * Reused for every request and cleared after each send.
	 */
	HashMap requestParams;
	public Handler handler;
	/**
	 * Selects what loadNextPage requests: 0 for type "2", 1 for type "1", and any other value
	 * requests nothing.
	 */
	private int currentType;

	public FavoritesLayout(Context context, FavActivity activity) {
		super(context);
		this.favResponseLists = new ArrayList();
		this.type2Radios = new ArrayList();
		this.type1Radios = new ArrayList();
		this.type2Page = 0;
		this.type1Page = 0;
		this.requestParams = new HashMap();
		this.handler = new FavoritesHandler(this);
		this.context = context;
		this.activity = activity;
		this.init();
	}

	/**
	 * The adapter's items are replaced only for a non-empty list. An empty one just swaps in the
	 * empty message and keeps the old items.
	 */
	void showRadioList(int index, ArrayList radios) {
		if (radios.size() == 0) {
			this.resultPage.emptyView.setVisibility(View.VISIBLE);
			this.resultPage.listView.setVisibility(View.INVISIBLE);
		} else {
			this.resultPage.listView.setVisibility(View.VISIBLE);
			this.resultPage.emptyView.setVisibility(View.INVISIBLE);
			// Assigns the list object itself, so later additions to it reach the adapter at the
			// next notify.
			this.resultPage.adapter.items = radios;
			this.resultPage.adapter.notifyDataSetChanged();
		}
	}

	private void init() {
		this.addView(LayoutInflater.from(this.getContext()).inflate(
				R.layout.fav_page_layout, null));
		this.pages = new ArrayList();
		this.resultPage = new FavResultPage(this.activity);
		AdapterView.OnItemClickListener itemClickListener = new FavoritesItemClickListener(
				this);
		this.resultPage.listView.setOnItemClickListener(itemClickListener);
		this.resultPage.listView
				.setOnScrollListener(new FavoritesScrollListener(this));
		// Messages the adapter sends reach FavoritesHandler, which treats 1024 as a cancel
		// request.
		this.resultPage.adapter.handler = this.handler;
		this.pages.add(this.resultPage);
		this.pager = (ViewPager) this.findViewById(R.id.fav_result_viewpager);
		this.pager.setCurrentItem(0);
		ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(this.pages, 0);
		this.pager.setAdapter(pagerAdapter);
		this.setupEmpty();
		// Must be created before the requests below, which pass them to sendPost.
		this.type2Callback = new RecordListCallback(this);
		this.type1Callback = new SecondRecordListCallback(this);
		this.cancelCallback = new TitleCallback(this);
		// request the first page of both favorite types
		this.currentType = 0;
		this.loadNextPage();
		this.currentType = 1;
		this.loadNextPage();
		// Reset to 0 so later scroll loads page through type "2", the list that showRadioList
		// displays.
		this.currentType = 0;
	}

	private void setupEmpty() {
	}

	public void loadNextPage() {
		if (this.currentType == 0) {
			// The counter is sent as is, so the first request asks for page 0.
			this.requestFavList("2", String.valueOf(this.type2Page));
		} else if (currentType == 1) {
			this.requestFavList("1", String.valueOf(this.type1Page));
		}
	}

	public void requestFavList(String type, String page) {
		this.requestParams.put("type", type);
		this.requestParams.put("page", page);
		// Fixed page size of 20 items per request.
		this.requestParams.put("page_num", "20");
		this.requestParams.put("sn", IdentityUtils.getSerialNumber(this.context));
		// Type "1" is tagged 1016 and goes through type1Callback; type "2" is tagged 1017 and goes
		// through type2Callback. Any other type sends nothing but still clears the map.
		if ("1".equals(type)) {
			RequestSender
					.getInstance()
					.sendPost(this.context,
							"http://api.radio.example/favlist/getFavlist",
							this.type1Callback, 1016, this.requestParams);
		} else if ("2".equals(type)) {
			RequestSender
					.getInstance()
					.sendPost(this.context,
							"http://api.radio.example/favlist/getFavlist",
							this.type2Callback, 1017, this.requestParams);
		}

		this.requestParams.clear();
	}
}
