/*
 * Lists the live channels for one region category, passed as a CategoryInfo under "info".
 * initViews wires the title bar and shows an animated play icon when the shared PlayerManager is
 * playing. It also registers playerHandler with that manager and requests the live areas with
 * request code 1025; LiveListDataCallback passes the answer to areaHandler. The public areas list,
 * adapters and selectedPos are left open for those handlers to fill and read. The icon animation
 * stops in onPause and restarts in onResume, and onDestroy unregisters playerHandler and removes
 * the activity from App.activityList.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.privilin.app.request.RequestSender;
import com.privilin.app.entity.App;
import com.privilin.app.entity.CategoryInfo;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.fm.adapter.CategoryLeftAdapter;
import com.privilin.fm.adapter.ChannelListAdapter;
import com.privilin.fm.widget.OtherGuideLayout;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//某一地区直播频道列表页
public class CategoryCommLiveActivity extends Activity implements OnClickListener{
	public ArrayList areas;
	public ChannelListAdapter channelAdapter;
	public CategoryLeftAdapter cityAdapter;
	public int selectedPos=0;
	
	private LinearLayout backButton;
	private LinearLayout playButton;
	private TextView titleView;
	private RelativeLayout liveLayout;
	ImageView playImage;
	Animation playAnimation;
	ListView channelListView;
	ListView cityListView;
	
	/**
	 * Registered with PlayerManager in initViews and removed in onDestroy; the two calls must stay
	 * paired.
	 */
	Handler playerHandler=new LivePlayStateHandler(this);
	private CategoryInfo categoryInfo;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);//支持进度条
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.category_comm_live);
		 App.activityList.add(this);
		Intent intent=getIntent();
		// If the extra is missing, categoryInfo is null and initViews throws when it reads the
		// name.
		categoryInfo=(CategoryInfo)intent.getExtras().get("info");
		initViews();
	}

	
	
	
	
	private void initViews() {
		liveLayout = (RelativeLayout) findViewById(R.id.live_layout);
		cityListView = (ListView) findViewById(R.id.city_list);
		channelListView = (ListView) findViewById(R.id.category_live_channel_list);
		backButton = (LinearLayout) findViewById(R.id.ll_common_tit_back_img);
		titleView = (TextView) findViewById(R.id.common_title_name);
		titleView.setText(categoryInfo.getName());
		playButton = (LinearLayout) findViewById(R.id.ll_common_tit_play_img);
		playImage = (ImageView) findViewById(R.id.common_tit_play_img);
		
		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		
		// The returned instance is discarded; the call simply happens before the static isPaused
		// check.
		PlayerManager.getInstance();
		// The animated play icon is shown when isPaused() is false while getStatus() is not 0.
		if(!PlayerManager.isPaused() 
				&& PlayerManager.getInstance().getStatus() != 0 ){
			// Switches the icon to its playing image before starting anim_play on it.
			playImage.setImageResource(R.drawable.playing_img);
			startPlayAnimation();
		}
		PlayerManager.getInstance().addHandler(playerHandler, true);
		
		loadLiveAreas();
	}


	/**
	 * Places a guide overlay that runs from the anchor view to the play button, using the screen
	 * coordinates of both.
	 */
	final void showPlayGuide(View anchor) {
		ImageView playBtnView = (ImageView) findViewById(R.id.common_tit_play_img);	
		int playBtnWidth = playBtnView.getWidth();
		int playBtnHeight = playBtnView.getHeight();
		
		int[] playBtnLocation = {-1,-1};
		playBtnView.getLocationOnScreen(playBtnLocation);
		//解决指引位置
		float targetX = playBtnLocation[0] - playBtnWidth/2;
		// The target is the button's screen position moved up and left by half its size, using
		// integer halves: an 81×60 button at (600,40) gives (560,10). Before layout both sizes are
		// 0, so the target equals the position.
		float targetY = playBtnLocation[1] - playBtnHeight/2;
		
		int categoryItemWidth = anchor.getWidth();
		int categoryItemHeight = anchor.getHeight();
		
		int[] location = {-1,-1};
		anchor.getLocationOnScreen(location);
		//解决指引位置
		float sourceX = location[0] + categoryItemWidth/2;
		// The source is the middle of the anchor's top edge: an anchor 200 wide at (100,300) gives
		// (200,300).
		float sourceY = location[1];
		
		// Built on the application context rather than on this activity.
		OtherGuideLayout layout = new OtherGuideLayout(CnrfmApplication.getAppContext(), sourceX, sourceY,
				targetX, targetY);
		layout.showInWindow();
	}
	
	
	private void loadLiveAreas() {
		DeviceUtils.showNetworkErrorDialog(this);
		// areaHandler is declared further down, but field initializers run when the activity is
		// constructed, before onCreate, so it is already set here.
		LiveListDataCallback callback = new LiveListDataCallback(this,areaHandler);
		Map params=new HashMap();
        params.put("type_id","1");
        params.put("sn",IdentityUtils.getSerialNumber(this));
        params.put("cat_id", categoryInfo.getCatID());
		// Sends type_id 1, the device serial number and the category id with request code 1025.
		RequestSender.getInstance().sendPost(this, "http://api.radio.example/liveArea", callback,1025,params);
	}
	
	public Handler areaHandler =new LiveListHandler(this);
	

	final void startPlayAnimation() {
		// Loads a new Animation on each start, replacing any earlier one in playAnimation.
		playAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_play);
		LinearInterpolator lin = new LinearInterpolator();
		playAnimation.setInterpolator(lin);
		playImage.startAnimation(playAnimation);
	}
	
	final void stopPlayAnimation() {
		// The null check makes a repeat call, or a call before any start, do nothing. Clearing the
		// field keeps later calls no-ops until the animation is started again.
		if(playAnimation!=null){
			playImage.clearAnimation();
			playAnimation.cancel();
			playAnimation=null;
		}
	}
	

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_common_tit_play_img:
			// The play control opens DetailPlayerActivity instead of toggling playback here.
			Intent intent = new Intent(this,DetailPlayerActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_common_tit_back_img:
			this.finish();
			break;
		
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stopped on pause; onResume restarts it under the same player check used in initViews.
		stopPlayAnimation();	
		MobclickAgent.onPause(this);
	}
	
	public void onResume(){
		super.onResume();
		PlayerManager.getInstance();
		// Uses the same condition as initViews, so the icon animates again only if playback is
		// still running.
		if(!PlayerManager.isPaused()&&PlayerManager.getInstance().getStatus()!=0){
			startPlayAnimation();			
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the addHandler from initViews and the add to App.activityList from onCreate.
		PlayerManager.getInstance().removeHandler(playerHandler);
		App.activityList.remove(this);
	}

}
