/*
 * Shows a banner ViewPager, inflated from category_second_top and appended to the
 * common_bottom_view container, with category content requested from the intent's "url" extra
 * under request code 83. A Timer runs AutoScrollTask every 5 seconds while the activity is
 * resumed, and the title bar play icon spins while PlayerManager reports playback.
 * playStateHandler is registered with PlayerManager in initViews and removed in onDestroy, and the
 * activity stays in App.activityList until destroyed. Tapping the play icon or its container opens
 * DetailPlayerActivity; back finishes the screen.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.privilin.app.entity.App;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.fm.adapter.CategoryRadioAdapter;
import com.privilin.fm.adapter.HomeHeaderAdapter;
import com.privilin.fm.widget.MyGridView;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class CommonHomeMoreAndFirCategoryActivity extends Activity implements View.OnClickListener{

	public LinearLayout bottomView;
	TextView titleText;
	private LinearLayout backLayout;
	ImageView playImage;
	private LinearLayout playLayout;
	Animation playAnimation;
	public ImageView[] dotViews;
	LayoutInflater inflater;
	MyGridView categoryGrid;
	CategoryRadioAdapter categoryAdapter;
	TextView categoryTitle;
	HomeHeaderAdapter bannerAdapter;
	LinearLayout categoryContainer;
	LinearLayout moreLayout;
	ArrayList radioInfos;
	ViewPager viewPager;
	private View topView;
	ArrayList<com.privilin.app.entity.CommonHomeMoreAndCategoryInfo> categoryInfos;
	/**
	 * Requires onCreate to have set bottomView first, since addTopView attaches the banner to it.
	 */
	private void initViews(){	
		topView = LayoutInflater.from(this).inflate(R.layout.category_second_top, null);
		// Looked up inside topView, because that view is not yet part of the activity's hierarchy.
		viewPager = (ViewPager)topView.findViewById(R.id.common_more_viewpager);  
		playImage=(ImageView)findViewById(R.id.common_tit_play_img);
		// Both the icon and its container get this listener, and onClick handles both ids.
		playImage.setOnClickListener( this);
		titleText=(TextView) findViewById(R.id.common_title_name);
		backLayout=(LinearLayout) findViewById(R.id.ll_common_tit_back_img);
		playLayout=(LinearLayout) findViewById(R.id.ll_common_tit_play_img);
		playLayout.setOnClickListener(this);
		// The icon switches to the playing image and spins only when the player is not paused and
		// its status is non-zero.
		if(!PlayerManager.getInstance().isPaused())
		{
			if(PlayerManager.getInstance().getStatus()!=0){
			playImage.setImageResource(R.drawable.playing_img);
			startPlayAnimation();
			}
		}
		addTopView(bottomView);
		backLayout.setOnClickListener(this);
		bannerAdapter=new HomeHeaderAdapter(this);
		viewPager.setAdapter(bannerAdapter);
		// The touch and page-change listeners each receive this activity.
		viewPager.setOnTouchListener(new BannerTouchListener(this));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		// Registered here and removed in onDestroy.
		PlayerManager.getInstance().addHandler(playStateHandler, true);
	}
    private void addTopView(LinearLayout parentView) {
		// Returns without attaching anything when either view is null, leaving the screen without
		// a banner.
		if (parentView == null || topView == null)
			return;
		parentView.addView(topView);
	}
	/**
	 * 加载分类内容
	 * 
	 * @param url
	 */

	private void loadCategories(String url) {
		DeviceUtils.showNetworkErrorDialog(this);
		Map<String, String> params = new HashMap<String, String>();
		// Sends an empty parameter map; the reply goes to a CategoryListCallback built around this
		// activity, tagged 83.
		RequestSender.getInstance().sendPost(this, url,
				new CategoryListCallback(this),83,
				params);
	}
	/**
	 * Field initializers run at construction, so these handlers exist before onCreate.
	 */
	Handler categoryListHandler = new CategoryListHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these calls precede it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		App.activityList.add(this);
		setContentView(R.layout.common_homemore_fircategory_activity);
		inflater = LayoutInflater.from(this);
		// Found after setContentView and before initViews, which needs it; categoryContainer
		// refers to the same layout.
		bottomView=(LinearLayout) findViewById(R.id.common_bottom_view);
		categoryContainer = bottomView;
		this.initViews();
		// getStringExtra gives null when the intent has no "url" extra.
		String url = getIntent().getStringExtra("url");
		loadCategories(url);
	}
	/**
	 * Null between onPause and the next onResume.
	 */
	private Timer autoScrollTimer = null;
	int currentPosition = 0;
	@Override
	protected void onPause() {
		super.onPause();
		// Timer and animation stop on pause and restart in onResume, not in onStop and onStart.
		stopAutoScroll();
		stopPlayAnimation();
		MobclickAgent.onPause(CommonHomeMoreAndFirCategoryActivity.this);
	}
	@Override
	protected void onResume() {
		super.onResume();
        startAutoScroll();
		if(!PlayerManager.getInstance().isPaused())
		   {
			 if(PlayerManager.getInstance().getStatus()!=0){
		      startPlayAnimation();
		         }
		   }
		MobclickAgent.onResume(CommonHomeMoreAndFirCategoryActivity.this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PlayerManager.getInstance().removeHandler(playStateHandler);
		App.activityList.remove(this);
	}
	final void stopAutoScroll() {
		// A cancelled Timer cannot schedule again, so the field is nulled and the next
		// startAutoScroll creates a new one; purge drops the cancelled tasks.
		if (autoScrollTimer != null) {
			autoScrollTimer.cancel();
			autoScrollTimer.purge();
			autoScrollTimer = null;
		}
	}
	final void startAutoScroll() {
		if (autoScrollTimer == null) {
			autoScrollTimer = new Timer();
		}
		// First run 5000 ms after scheduling, then every 5000 ms, on the Timer's own background
		// thread rather than the UI thread.
		autoScrollTimer.schedule(new AutoScrollTask(this), 5000, 5000);
	}
	
	final void startPlayAnimation()
	{
       playAnimation=AnimationUtils.loadAnimation(this,R.anim.anim_play);
       LinearInterpolator lin=new LinearInterpolator();
       playAnimation.setInterpolator(lin);
       playImage.startAnimation(playAnimation);
	}
	final void stopPlayAnimation() {
        if(playAnimation!=null){
        	playImage.clearAnimation();
            playAnimation.cancel();
            playAnimation=null;
        }
    }
	Handler playStateHandler = new PlayStateHandler(this); 
	Handler pageSwitchHandler = new PageSwitchHandler(this);
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The icon and its container share one branch, so a tap on either opens the player screen.
        case R.id.ll_common_tit_play_img:
        case R.id.common_tit_play_img:   
            startActivity(new Intent(this, DetailPlayerActivity.class));
            break;
        case R.id.ll_common_tit_back_img:
        	finish();
            break;  
        default:
                break;
        }
        
    }
}
