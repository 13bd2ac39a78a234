/*
 * Builds the download screen: a two-page ViewPager whose page 0 is a DownloadedPage of completed
 * downloads and page 1 a DownloadListView, above two text tabs each paired with a red and a pink
 * marker image. Tab clicks and page swipes both go through showDownloadedTab or
 * showDownloadingTab, so the markers follow the page shown. Swipes also write the page index into
 * the activity's state field. The layout is inflated and added first because every view below is
 * looked up by id inside it.
 */
package com.privilin.fm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.fm.adapter.ViewListPagerAdapter;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.DownloadActivity;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class DownloadPageLayout extends RelativeLayout {
	DownloadActivity activity;
	ViewPager pager;
	public DownloadedPage downloadedPage;
	public DownloadListView downloadingPage;
	TextView downloadedTab;
	TextView downloadingTab;
	ImageView indexRed;
	ImageView indexPink;
	ImageView programRed;
	ImageView programPink;

	public DownloadPageLayout(Context context, DownloadActivity activity) {
		super(context);
		this.activity = activity;
		this.init();
	}

	private void init() {
		// Must be added before the findViewById calls below, which only search this view's
		// children.
		this.addView(LayoutInflater.from(this.getContext()).inflate(
				R.layout.download_layout, null));
		// The order of this list fixes the page indices that the tab listeners and
		// TabPageChangeListener rely on: 0 is downloaded, 1 is downloading.
		ArrayList pages = new ArrayList();

		// The activity is passed as both the context and the owning activity.
		downloadedPage = new DownloadedPage(activity, activity);
		pages.add(downloadedPage);
		downloadingPage = new DownloadListView(activity, activity);
		pages.add(downloadingPage);

		pager = (ViewPager) this.findViewById(R.id.download_viewpager);
		this.pager.setCurrentItem(0);
		ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(pages, 0);
		this.pager.setAdapter(pagerAdapter);
		// Swipes update the markers and the activity state; tab clicks set the page directly.
		this.pager.setOnPageChangeListener(new TabPageChangeListener(this));
		this.bindTabs();
	}

	private void bindTabs() {
		this.downloadedTab = (TextView) this.findViewById(R.id.download_txt_all);
		this.downloadingTab = (TextView) this
				.findViewById(R.id.download_txt_program);
		this.indexRed = (ImageView) this.findViewById(R.id.index_red);
		this.indexPink = (ImageView) this.findViewById(R.id.index_pink);
		this.programRed = (ImageView) this.findViewById(R.id.program_red);
		this.programPink = (ImageView) this.findViewById(R.id.program_pink);
		// Each tab's listener sets its markers and then moves the pager, which in turn fires
		// TabPageChangeListener with the same page.
		this.downloadedTab.setOnClickListener(new DownloadedTabClickListener(this));
		this.downloadingTab.setOnClickListener(new DownloadingTabClickListener(this));
	}

	/**
	 * Exactly one of each red/pink pair is visible. showDownloadingTab is the mirror image of this
	 * method.
	 */
	final void showDownloadedTab() {
		this.indexPink.setVisibility(View.INVISIBLE);
		this.indexRed.setVisibility(View.VISIBLE);
		this.programPink.setVisibility(View.VISIBLE);
		this.programRed.setVisibility(View.INVISIBLE);
	}

	final void showDownloadingTab() {
		this.programPink.setVisibility(View.INVISIBLE);
		this.programRed.setVisibility(View.VISIBLE);
		this.indexPink.setVisibility(View.VISIBLE);
		this.indexRed.setVisibility(View.INVISIBLE);
	}
}
