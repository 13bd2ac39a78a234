/*
 * Hosts a list screen that passes the intent's "url" and "title_name" extras to a
 * CategoryRequestMoreLayout, shows the title in the shared title bar, and spins the bar's play
 * icon while the shared PlayerManager reports playback. The activity registers requestMoreHandler
 * with PlayerManager in initViews and removes it in onDestroy, and it stays in App.activityList
 * until destroyed. Each onStart writes this screen's name into AppConstants.userId, which
 * isCurrentActivity reads back. When a detail page returns result code 81 for request code 80, the
 * favourite flag it carries is copied into the matching item of the layout's first and second
 * pages.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.privilin.app.entity.App;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.AppConstants;
import com.privilin.fm.listener.FlagCallback;
import com.privilin.fm.widget.CategoryRequestMoreLayout;
import com.privilin.fm.widget.OtherGuideLayout;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerManager;

import java.util.HashMap;
import java.util.Map;

public class CategoryRequestMoreActivity extends Activity implements View.OnClickListener{

	private LinearLayout backLayout;
	private LinearLayout playLayout;
	ImageView playImage;
	Animation playAnimation;
	private TextView titleText;
	public String title;
	RelativeLayout contentLayout;
	private CategoryRequestMoreLayout requestLayout;
    public boolean loading = false;
	 private boolean paused;
	 /**
	  * Read from the launching intent on each call; getStringExtra gives null when no "url" extra
	  * was supplied.
	  */
	 private String getUrl(){
		 return getIntent().getStringExtra("url");
	 }
	private void initViews(){	
		title = getIntent().getStringExtra("title_name");
		contentLayout = (RelativeLayout) findViewById(R.id.category_request_more_relativelayout);
		// The layout receives the URL, the title and this activity, and is attached to the
		// container only after setContentView has made that container findable.
		requestLayout = new CategoryRequestMoreLayout(CategoryRequestMoreActivity.this, getUrl(), title,this);
		contentLayout.addView(requestLayout);
		backLayout=(LinearLayout) findViewById(R.id.ll_common_tit_back_img);
		playLayout=(LinearLayout) findViewById(R.id.ll_common_tit_play_img);
		playImage=(ImageView) findViewById(R.id.common_tit_play_img);
		titleText=(TextView) findViewById(R.id.common_title_name);
		titleText.setText(title);
		backLayout.setOnClickListener(this);
		playLayout.setOnClickListener(this);
		// Registered here and removed in onDestroy, so player messages reach this handler for the
		// whole life of the activity.
		PlayerManager.getInstance().addHandler(requestMoreHandler, true);
		// The icon switches to the playing image and spins only when the player is not paused and
		// its status is non-zero; otherwise the layout's default image stays.
		if(!PlayerManager.getInstance().isPaused())
		{
			if(PlayerManager.getInstance().getStatus()!=0){
			playImage.setImageResource(R.drawable.playing_img);
			startPlayAnimation();
			     }
		}
	}
	/**
	 * Loads anim_play again on each call and gives it a linear interpolator so it turns at a
	 * constant speed; the reference is kept so stopPlayAnimation can cancel it.
	 */
	final void startPlayAnimation()
	{
       playAnimation=AnimationUtils.loadAnimation(this,R.anim.anim_play);
       LinearInterpolator lin=new LinearInterpolator();
       playAnimation.setInterpolator(lin);
       playImage.startAnimation(playAnimation);
	}
	/**
	 * Does nothing when no animation is held, so onStop may call it even if the icon never
	 * started; nulling the field lets the next start load a new animation.
	 */
	final void stopPlayAnimation() {
        if(playAnimation!=null){
        	playImage.clearAnimation();
            playAnimation.cancel();
            playAnimation=null;
        }
    }
	final boolean isCurrentActivity() {
		// True while AppConstants.userId is a substring of this literal, which holds after onStart
		// stores the same literal and until another screen overwrites it.
		return "CategoryRequestMoreActivity".contains(AppConstants.userId);
	}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_common_tit_play_img:   
            startActivity(new Intent(this, DetailPlayerActivity.class));
            break;
        case R.id.ll_common_tit_back_img:
        	finish();
            break;  
        default:
                break;
        }
        
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so these calls
		// stay above it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Added here and removed in onDestroy, so the list holds this activity only while it
		// exists.
		App.activityList.add(this);
		setContentView(R.layout.category_request_more_activity);
		this.initViews();
	}
    @Override
    protected void onDestroy(){
        super.onDestroy();
        PlayerManager.getInstance().removeHandler(requestMoreHandler);
        App.activityList.remove(this);
    }
	    @Override
	public void onPause() {
		super.onPause();
		
		paused = true;
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		 // Restarts the animation that onStop cancelled, under the same playing test as initViews;
		 // on first launch initViews has already started one, and this call replaces it.
		 if(!PlayerManager.getInstance().isPaused())
		   {
			 if(PlayerManager.getInstance().getStatus()!=0){
		      startPlayAnimation();
		         }
		   }
		  paused = false;
		  // Stored on every start so isCurrentActivity returns true while this screen is the one
		  // most recently started.
		  AppConstants.userId = "CategoryRequestMoreActivity";
	}
	@Override
	protected void onStop() {
		super.onStop();
		stopPlayAnimation();
	}
		final void requestOrderBuy(){
	    	    // Posts the static albumId of CategoryRequestMoreDetailActivity as "album_id" to
	    	    // the orderbuy endpoint with request code 1041; the FlagCallback is built around
	    	    // requestMoreHandler.
	    	    final Handler requestHandler=requestMoreHandler;
	    	    FlagCallback f = new FlagCallback(requestHandler);
		        Map<String, String> params = new HashMap<String, String>();
		        params.put("album_id", String.valueOf(CategoryRequestMoreDetailActivity.albumId));
		        RequestSender.getInstance().sendPost(CnrfmApplication.getAppContext(), "http://api.kidsradio.example/recommend/orderbuy",f,1041,params);
	    }
		// Shows the guide animation flying from the given view to the title bar play icon.
		public void startAnimation(View view) {
		    final ImageView playButton=(ImageView) findViewById(R.id.common_tit_play_img);
		    int playWidth=playButton.getWidth();
	        int playHeight=playButton.getHeight();
			int[] playLocation = new int[]{-1,-1};
		    // getLocationOnScreen overwrites both -1 entries; before layout the icon's width and
		    // height are 0, so the target falls on its top-left corner.
		    playButton.getLocationOnScreen(playLocation);
		    int x = playLocation[0];
		    int y = playLocation[1];
		    // Integer halves: an icon at screen x 600 with width 48 gives targetX 576, half a
		    // width left of the icon's corner.
		    float targetX=x-playWidth/2;
		    float targetY=y-playHeight/2;
		    int w = view.getWidth();
			int h = view.getHeight();
			int[] viewLocation = new int[]{-1,-1};
			view.getLocationOnScreen(viewLocation);
			// The start point is the horizontal centre of the given view at its top edge: a view
			// at x 100 with width 200 gives sourceX 200.
			int sourceX = viewLocation[0] + w / 2;
			int sourceY = viewLocation[1];
			OtherGuideLayout guide = new OtherGuideLayout(
					CnrfmApplication.getAppContext(), sourceX,sourceY,targetX,targetY);
			guide.showInWindow();

		}
		/**
		 * A field initializer runs when the activity is constructed, before onCreate, so the
		 * handler exists when initViews registers it.
		 */
		Handler requestMoreHandler = new RequestMoreHandler(this);
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			
			super.onActivityResult(requestCode, resultCode, data);
			// 80: request code of the detail page, 81: its result code carrying the favourite state
			if(resultCode==81&&requestCode==80){
				// The "checkFav" extra is expected to hold the RadioInfo sent back by the detail
				// page; only its id and collect flag are used.
				if(data!=null){
					RadioInfo info=(RadioInfo) data.getExtras().get("checkFav");
					data.getExtras().getInt("curpage");
					// The first page is searched by id and stops at the first match, then the
					// second page is still searched, where a match returns at once; each match
					// copies the collect flag and refreshes that page's adapter.
					for(int i=0;i<requestLayout.firstPage.radioList.size();i++){
						if(info.getId()==((RadioInfo)requestLayout.firstPage.radioList.get(i)).getId()){
							((RadioInfo)requestLayout.firstPage.radioList.get(i)).setCollect(info.isCollect());
							requestLayout.firstPage.resultAdapter.notifyDataSetChanged();
							break;
						}
					}
					for(int i=0;i<requestLayout.secondPage.radioList.size();i++){
						if(info.getId()==((RadioInfo)requestLayout.secondPage.radioList.get(i)).getId()){
							((RadioInfo)requestLayout.secondPage.radioList.get(i)).setCollect(info.isCollect());
							requestLayout.secondPage.resultAdapter.notifyDataSetChanged();
							return;
						}
					}
				}
			}
		}	
		
	    /**
	     * Built at construction around this activity, like the handler field above.
	     */
	    final pay.sdk.billing.api.PlayerCallback payCallback = new RequestMorePayCallback(this);
	}
