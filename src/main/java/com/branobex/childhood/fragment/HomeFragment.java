/*
 * Builds the home screen: a looping banner pager with dot indicators and timed auto-scroll, a
 * center grid, and category sections appended below. onCreateView inflates the layout and finds
 * listLayout, then onActivityCreated calls initViews, which wires up the header and sends the top
 * and recommend requests through requestCallback. Their results come back to HomeMessageHandler,
 * which fills the adapters. A Timer task advances currentPageIndex and posts it through
 * pageSwitchHandler. Touch events and onPause or onResume stop and restart that timer. Helper
 * classes read and write the package fields currentPageIndex, headerAdapter.items and
 * indicatorDots directly.
 */
package com.branobex.childhood.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.privilin.app.request.RequestSender;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.fm.adapter.CategoryRadioAdapter;
import com.privilin.fm.adapter.HomeBannerAdapter;
import com.privilin.fm.adapter.HomeCenterAdapter;
import com.privilin.fm.listener.DetailMapCallback;
import com.privilin.fm.widget.GuideLayout;
import com.privilin.fm.widget.MyGridView;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

@SuppressLint("NewApi")
public class HomeFragment extends Fragment implements View.OnClickListener {

	private View headerView;
	GridView centerGridView;
	public LinearLayout listLayout;
	View contentView;
	/**
	 * Null whenever auto-scroll is off; a cancelled Timer cannot be reused, so each start makes a
	 * new one.
	 */
	private Timer scrollTimer = null;

	HomeCenterAdapter centerAdapter;
	private DetailMapCallback requestCallback;

	HomeBannerAdapter headerAdapter;

	/**
	 * One dot per real banner, not per padded page; null until setupIndicators runs with a
	 * non-empty list.
	 */
	public ImageView[] indicatorDots;
	LayoutInflater layoutInflater;

	ArrayList headerRadioInfos;
	ArrayList categoryRadioInfos;

	CategoryRadioAdapter categoryAdapter;

	ImageView playingImage;
	/**
	 * Index into the padded banner list. It is written by the timer task on the timer thread and
	 * by the page listener on the UI thread.
	 */
	int currentPageIndex = 0;
	/**
	 * Also serves as the lock that the auto-scroll task holds while it advances currentPageIndex.
	 */
	ViewPager headerPager;
	TextView categoryTitle;
	LinearLayout categoryMoreLayout;
	MyGridView categoryGrid;

	Animation playingAnimation;

	private LinearLayout indicatorContainer;

	private Handler messageHandler = new HomeMessageHandler(this);

	Handler playStateHandler = new HomePlayStateHandler(this);

	Handler pageSwitchHandler = new HeaderPageSwitchHandler(this);

	final void stopPlayingAnimation() {
		// The null check makes repeated calls harmless, and clearing the field lets the next start
		// load a fresh animation.
		if (playingAnimation != null) {
			this.playingImage.clearAnimation();
			playingAnimation.cancel();
			playingAnimation = null;
		}
	}

	private void requestRecommendData() {
		String url = "http://api.kidsradio.example/recommend";
		HashMap parameters = new HashMap();
		// Request code 97 matches the HomeMessageHandler case that builds the center grid and
		// category sections.
		parameters.put("is_live", "1");
		RequestSender.getInstance().sendPost(getActivity(), url,
				requestCallback, 97, parameters);
	}

	private void requestTopData() {
		DeviceUtils.showNetworkErrorDialog(getActivity());
		String url = "http://api.kidsradio.example/found/top";
		HashMap parameters = new HashMap();
		// Request code 99 matches the HomeMessageHandler case that fills the banner pager; the
		// device serial number is sent as "sn".
		parameters.put("sn", IdentityUtils.getSerialNumber(getActivity()));
		RequestSender.getInstance().sendPost(getActivity(), url,
				requestCallback, 99, parameters);
	}

	private void addHeaderView(LinearLayout layout) {
		// Does nothing if onCreateView has not yet set listLayout or the header is not inflated.
		if ((layout != null) && (this.headerView != null))
			layout.addView(this.headerView);
	}

	/**
	 * requestCallback must exist before either request is sent. The header view is added to
	 * listLayout before the recommend request, so category sections land after it.
	 */
	private void initViews() {
		this.contentView = this.getView();

		this.headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.home_top_part, null);
		this.headerPager = ((ViewPager) this.headerView
				.findViewById(R.id.home_header_pager));

		this.indicatorContainer = ((LinearLayout) this.headerView
				.findViewById(R.id.dot_linearlayout));

		this.headerAdapter = new HomeBannerAdapter(this);

		this.headerPager.setAdapter(this.headerAdapter);
		this.headerPager.setOnTouchListener(new HeaderTouchListener(this));
		// Page 1 is the first real banner in the padded list, because page 0 holds the copy of the
		// last one.
		this.headerPager.setCurrentItem(1);
		this.headerPager.setOnPageChangeListener(new HeaderPageChangeListener(
				this));

		// The callback posts results to messageHandler, so handling runs on the thread that
		// created the fragment.
		this.requestCallback = new DetailMapCallback(this, this.messageHandler);

		requestTopData();
		this.centerGridView = ((GridView) this.headerView
				.findViewById(R.id.home_center_gridview));

		this.centerAdapter = new HomeCenterAdapter(getActivity());
		this.centerGridView.setAdapter(this.centerAdapter);

		addHeaderView(listLayout);
		this.centerGridView
				.setOnItemClickListener(new RadioItemClickListener(this));

		requestRecommendData();
	}

	final void startPlayingAnimation() {
		// A new animation is loaded on each call; the linear interpolator keeps its rate constant.
		this.playingAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.anim_play);
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		this.playingAnimation.setInterpolator(linearInterpolator);
		this.playingImage.startAnimation(this.playingAnimation);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment, null);

		listLayout = ((LinearLayout) view
				.findViewById(R.id.homepagev_listview));
		return view;
	}

	public void showPlayerGuide(View centerView) {
		ImageView playIcon = (ImageView) getActivity().findViewById(
				R.id.common_playing_player);
		int layoutWidth = playIcon.getWidth();
		int layoutHeight = playIcon.getHeight();
		int[] position = { -1, -1 };
		playIcon.getLocationOnScreen(position);
		// The end point sits half the icon's size up and left of its top-left corner. Example: an
		// icon at (600, 1200) measuring 80 by 80 gives (560, 1160). The halves use integer
		// division.
		float endX = position[0] - layoutWidth / 2;
		float endY = position[1] - layoutHeight / 2;

		int buttonW = centerView.getWidth();
		int buttonH = centerView.getHeight();

		int[] centerPosition = { -1, -1 };
		centerView.getLocationOnScreen(centerPosition);

		// The start point is the top edge, horizontal center, of the tapped view.
		float startX = centerPosition[0] + buttonW / 2;
		float startY = centerPosition[1];

		new GuideLayout(CnrfmApplication.getAppContext(), startX, startY, endX, endY)
				.showWindow();
	}

	public void setupIndicators(ArrayList items) {
		if ((this == null) || (items == null) || (items.size() <= 0)) {
			return;
		}
		this.indicatorDots = new ImageView[items.size()];
		RadioInfo bannerInfos[] = new RadioInfo[items.size()];
		// Old dots are removed first, so a repeated banner response does not pile up extra dots.
		this.indicatorContainer.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ImageView imageView = new ImageView(getActivity());

			imageView.setPadding(5, 5, 0, 5);
			indicatorDots[i] = imageView;
			indicatorDots[i]
					.setImageResource(R.drawable.advertis_tit_point_usl);
			indicatorContainer.addView(imageView);
			bannerInfos[i] = (RadioInfo) items.get(i);
		}
		// Dot 0 starts selected to match page 1, where initViews and the banner handler place the
		// pager.
		indicatorDots[0].setImageResource(R.drawable.advertis_tit_point_sl);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// HomeMessageHandler inflates category rows with this inflater, so it must be set before
		// initViews sends the recommend request.
		this.layoutInflater = LayoutInflater.from(getActivity());
		// Runs here because initViews reads getView, which exists only after onCreateView has
		// returned.
		this.initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the timer that onPause cancelled; startAutoScroll cancels any running timer
		// first, so there is never more than one.
		startAutoScroll();
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onPause() {
		// Auto-scroll stops here; onResume starts it again.
		super.onPause();
		stopAutoScroll();
		MobclickAgent.onPageEnd("MainScreen");
	}

	final void stopAutoScroll() {
		if (this.scrollTimer != null) {
			this.scrollTimer.cancel();
			// purge drops the cancelled task from the timer's queue.
			this.scrollTimer.purge();
			this.scrollTimer = null;
		}
	}

	/**
	 * The first tick comes after 3000 ms, then one every 3000 ms. A running timer is replaced, so
	 * only one task ever scrolls.
	 */
	final void startAutoScroll() {
		stopAutoScroll();
		this.scrollTimer = new Timer();
		// The task runs on the Timer's own thread, which is why it hands page changes to
		// pageSwitchHandler rather than moving the pager itself.
		this.scrollTimer.schedule(new HeaderAutoScrollTask(this),
				3000L, 3000L);
	}

	@Override
	public void onClick(View view) {
		// Clicks on views with other ids are ignored.
		switch (view.getId()) {
			case R.id.common_playing_player:
				Intent intent = new Intent(getActivity(),DetailPlayerActivity.class);
				startActivity(intent);
				break;
			// Show Mine UI
			case R.id.tit_set:
				startActivity(new Intent(getActivity(), MineSettingActivity.class));
				break;
			default:
				break;
		}
	}

}
