/*
 * Takes parsed server results on the handler's thread and builds the home screen from them. Code
 * 99 carries the banner list: it is padded for looping and handed to the pager and indicators, and
 * auto-scroll is restarted. Code 97 carries category sections. Type 1 fills the center grid, and
 * type 2 appends a title row and a grid to listLayout. Any other code is ignored.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.app.entity.CategoryRadioInfo;
import com.privilin.app.utils.Logger;
import com.privilin.fm.adapter.CategoryRadioAdapter;
import com.privilin.fm.widget.MyGridView;
import com.branobex.childhood.R;

import java.util.ArrayList;

class HomeMessageHandler extends Handler {
	HomeMessageHandler(HomeFragment fragment) {
	
		this.fragment = fragment;
	}

	final HomeFragment fragment;
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 99:
			this.fragment.headerRadioInfos = (ArrayList) msg.obj;
			Logger.log("headerRadioInfos : " + String.valueOf(this.fragment.headerRadioInfos));
			// Auto-scroll is restarted even when the list is null or empty.
			this.fragment.startAutoScroll();
			if (this.fragment.headerRadioInfos != null) {
				if (this.fragment.headerRadioInfos.size() > 0) {
					// Example: banners [A, B, C] become [C, A, B, C, A], five pages, so a swipe
					// past either end lands on a copy that the page listener swaps for the real
					// banner.
					this.fragment.headerAdapter.items = new ArrayList();

					//将最后一个插入到第一个
					this.fragment.headerAdapter.items.add(
							this.fragment.headerRadioInfos.get(this.fragment.headerRadioInfos.size()-1));

					for (int index = 0; index < this.fragment.headerRadioInfos.size(); index++) {
						this.fragment.headerAdapter.items
						.add(this.fragment.headerRadioInfos
						.get(index));
					}
					//将第一个插入到最后一个
					this.fragment.headerAdapter.items.add(this.fragment.headerRadioInfos.get(0));
				}
				// Runs even for an empty list, which leaves the adapter's earlier items in place.
				this.fragment.headerAdapter.notifyDataSetChanged();
				// initViews asked for item 1 while the pager had no pages, so it is asked again here.
				this.fragment.headerPager.setCurrentItem(1, false);
				// Receives the unpadded list, so there is one dot per real banner.
				this.fragment.setupIndicators(this.fragment.headerRadioInfos);
			}
			break;

	case 97:
	//0.获取推荐
		this.fragment.categoryRadioInfos = (ArrayList) msg.obj;
		Logger.log("categoryRadioInfos : " + String.valueOf(this.fragment.categoryRadioInfos));
		//非空，且存在
		if (this.fragment.categoryRadioInfos != null) {
			// Sections are handled in list order, so category rows appear below the header in
			// server order.
			for (int i = 0; i < this.fragment.categoryRadioInfos.size(); i++) {
				CategoryRadioInfo categoryRadioInfo = (CategoryRadioInfo) this.fragment.categoryRadioInfos.get(i);
				if ((categoryRadioInfo != null)
						&& (categoryRadioInfo.getIndexType() == 1)) {
					// A type 1 section with no radio list is skipped; if several type 1 sections
					// have lists, the last one fills the center grid.
					if (categoryRadioInfo.getRadioInfos() == null) {
						continue;
					}
					this.fragment.centerGridView.setVisibility(View.VISIBLE);
					this.fragment.centerAdapter.items = categoryRadioInfo
							.getRadioInfos();
					this.fragment.centerAdapter.notifyDataSetChanged();
				} else if (categoryRadioInfo.getIndexType() == 2) {
					String moreUrl = categoryRadioInfo.getMoreContent();
					RelativeLayout relativeLayout = (RelativeLayout) this.fragment.layoutInflater
							.inflate(R.layout.home_category_top, null);

					// The "more" link is shown only for a non-empty address; otherwise that part
					// of the row keeps its layout default.
					if (!moreUrl.equals("")) {
						this.fragment.categoryMoreLayout = ((LinearLayout) relativeLayout
								.findViewById(R.id.home_ll_more));
						this.fragment.categoryMoreLayout.setVisibility(View.VISIBLE);
						this.fragment.categoryMoreLayout
								.setOnClickListener(new CategoryMoreClickListener(
										this.fragment, moreUrl));
					}

					// The fragment fields for title, grid and adapter are overwritten for each
					// section, so after the loop they refer only to the last section.
					this.fragment.categoryTitle = ((TextView) relativeLayout
							.findViewById(R.id.home_category_title));
					this.fragment.categoryGrid = ((MyGridView) this.fragment.layoutInflater
							.inflate(R.layout.home_category_bottom_gv, null));
					this.fragment.categoryAdapter = new CategoryRadioAdapter(
							categoryRadioInfo.getRadioInfos(), this.fragment.getActivity());
					this.fragment.categoryTitle.setText(categoryRadioInfo
							.getTitle());
					this.fragment.categoryGrid
							.setAdapter(this.fragment.categoryAdapter);

					// The title row is added before its grid, so each section reads as a heading
					// followed by its items.
					this.fragment.listLayout.addView(relativeLayout);
					this.fragment.listLayout.addView(this.fragment.categoryGrid);

					//3.给gridView设置列表点击事件
					this.fragment.categoryGrid
							.setOnItemClickListener(new HomeCategoryItemClickListener(
									this.fragment));
				}
			}
		}
		break;
	default:
		break;
}
		}

}
