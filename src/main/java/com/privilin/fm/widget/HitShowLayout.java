/*
 * Shows a two-tab list, "all" and "latest", where each tab is a HitShowResultView page of a
 * ViewPager. init loads the first page of both tabs through POSTs to the given URL, tagged 1023.
 * HitShowHandler reads each reply's type to store that tab's count and append its radios to the
 * matching page. Each list has a HitShowScrollListener that requests further pages based on
 * currentTabType. Tab clicks restyle the tabs and set the page. An empty URL sends nothing.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.app.entity.HitShowDetailList;
import com.privilin.app.request.RequestSender;
import com.privilin.fm.adapter.ViewListPagerAdapter;
import com.privilin.fm.listener.HitShowDetailCallback;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Two tabs: page 0 shows type "0" (all) and page 1 shows type "1" (latest). Each tab keeps a
 * server count and a next-page counter that starts at 2, as page 1 is requested up front.
 */
public class HitShowLayout extends RelativeLayout {
	Context context;
	HitShowDetailCallback hitShowCallback;
	private ArrayList allItems;
	private ArrayList latestItems;
	private ArrayList allExtraItems;
	private ArrayList latestExtraItems;
	ViewPager pager;
	TextView allTab;
	TextView latestTab;
	/**
	 * Read by the scroll listeners to pick which list to page: 0 means all, any other value
	 * latest.
	 */
	int currentTabType;
	/**
	 * Total item counts from the server, used to find each tab's last page.
	 */
	int allCount;
	int latestCount;
	int allPage;
	int latestPage;
	HitShowDetailList detailList;
	/**
	 * Shared by every request and cleared after each send.
	 */
	HashMap requestParams;
	public Handler handler;
	public ArrayList pages;
	private String url;

	public HitShowLayout(Context context, String url) {
		super(context);
		this.allItems = new ArrayList();
		this.latestItems = new ArrayList();
		this.allExtraItems = new ArrayList();
		this.latestExtraItems = new ArrayList();
		this.allCount = 0;
		this.latestCount = 0;
		this.allPage = 2;
		this.latestPage = 2;
		this.requestParams = new HashMap();
		this.handler = new HitShowHandler(this);
		this.context = context;
		this.url = url;
		this.init();
	}

	private void init() {
		this.addView(LayoutInflater.from(this.getContext()).inflate(
				R.layout.hitshow_detail_layout, null));
		this.pages = new ArrayList();
		int pageIndex = 0;
		// Page 0 is the all list and page 1 the latest list, matching the index that showItems and
		// the handler use.
		while (pageIndex < 2) {
			HitShowResultView resultView = new HitShowResultView(this.getContext());
			// Each list gets its own scroll listener, but all of them read and advance the owner's
			// shared counters.
			resultView.listView.setOnScrollListener(new HitShowScrollListener(this));
			this.pages.add(resultView);
			++pageIndex;
		}

		this.pager = (ViewPager) this.findViewById(R.id.hitshow_result_viewpager);
		this.pager.setCurrentItem(0);
		ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(this.pages, 0);
		this.pager.setAdapter(pagerAdapter);
		this.pager.setOnPageChangeListener(new ProgramPageChangeListener(this));
		this.bindTabs();
		// Created before the first requests, which pass it to sendPost; it reports back through
		// handler.
		this.hitShowCallback = new HitShowDetailCallback(this.handler);
		// Both replies come back on the same code 1023 and are told apart only by their type
		// field.
		this.requestPage("0", 1);
		this.requestPage("1", 1);
	}

	void showItems(int index, ArrayList list) {
		HitShowResultView resultView = ((HitShowResultView) this.pages.get(index));
		// A null or empty list leaves the page unchanged. Otherwise items are appended, never
		// replaced, so each page adds to what is already shown.
		if ((list != null) && (list.size() > 0)) {
			resultView.adapter.items.addAll(list);
			resultView.adapter.notifyDataSetChanged();
		}
	}

	private void bindTabs() {
		this.allTab = (TextView) this.findViewById(R.id.hitshow_result_all);
		this.latestTab = (TextView) this.findViewById(R.id.hitshow_result_latest);
		this.allTab.setOnClickListener(new HitShowAllClickListener(this));
		this.latestTab.setOnClickListener(new HitShowLatestClickListener(this));
	}

	final void selectAllTab() {
		this.allTab.setBackgroundResource(R.drawable.tit_btn_switch_sl);
		this.allTab.setTextColor(this.getResources().getColor(
				R.color.channel_selected_txt_color));
		// Clearing the background removes the other tab's highlight.
		this.latestTab.setBackgroundDrawable(null);
		this.latestTab.setTextColor(this.getResources().getColor(
				R.color.channel_normal_txt_color));
	}

	final void selectLatestTab() {
		this.latestTab.setBackgroundResource(R.drawable.tit_btn_switch_sl);
		this.latestTab.setTextColor(this.getResources().getColor(
				R.color.channel_selected_txt_color));
		this.allTab.setBackgroundDrawable(null);
		this.allTab.setTextColor(this.getResources().getColor(
				R.color.channel_normal_txt_color));
	}

	public void requestPage(String type, int page) {
		this.requestParams.put("h_type", type);
		this.requestParams.put("page", String.valueOf(page));
		// Page size 20, the same number the scroll listener divides the count by to find the last
		// page.
		this.requestParams.put("page_num", String.valueOf(20));
		// An empty URL skips the network call but still clears the parameters.
		if (url.length() > 0) {
			RequestSender.getInstance().sendPost(this.context, url,
					this.hitShowCallback, 1023, this.requestParams);
		}
		this.requestParams.clear();
	}
}
