/*
 * Shows one album's detail screen: the introduction, fetched with request code 1028, and a paged
 * program list, fetched with 1029 on start, with replies handed to messageHandler by the
 * callbacks. The starting intent must carry a RadioInfo under "raidoinfo", a title under
 * "tit_name" and "curpage" and "position" ints; both back paths return them, with the current
 * favourite flag, as result code 81 for CategoryRequestMoreActivity. Favourite changes, order info
 * and order purchase are posted to fixed endpoints with codes 1020, 1021, 1040 and 1041.
 * startPlayback plays playInfo, flies a guide from guideTarget to the title bar play icon and
 * copies orderInfo's pay fields into AppConstants.
 */
package com.branobex.childhood.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.privilin.app.entity.App;
import com.privilin.app.entity.CategoryRequestAlbumList;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.fm.adapter.ProgramListAdapter;
import com.privilin.fm.listener.RadioInfoCallback;
import com.privilin.fm.listener.AlbumListCallback;
import com.privilin.fm.listener.MoreAlbumListCallback;
import com.privilin.fm.listener.AlbumPageListCallback;
import com.privilin.fm.listener.FlagCallback;
import com.privilin.fm.widget.InflatedDialog;
import com.privilin.fm.widget.OtherGuideLayout;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerManager;
import com.branobex.childhood.player.PlayerUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class CategoryRequestMoreDetailActivity extends Activity implements View.OnClickListener{
	private TextView titleText;
	private LinearLayout backLayout;
	ImageView playImage;
	Animation playAnimation;
	private LinearLayout playLayout;
	public static boolean resumeAfterPay=false;
	/**
	 * Static so CategoryRequestMoreActivity.requestOrderBuy can read it without an instance; one
	 * value is shared by all instances and starts at 0.
	 */
	public static int albumId=0;
	public int pageNo =0;
	/**
	 * pageNo and pageSize fill the "page" and "page_num" request parameters; pageSize is held as a
	 * string because it goes straight into the parameter map.
	 */
	public String pageSize ="10";
	ListView listView;
	public ImageView detailImage;
	public TextView nameText;
	public TextView introText;
	public RadioInfo radioInfo;
	public RadioInfo orderInfo;
	public ImageView playButton;
	public ImageView favButton;
	public ImageView orderButton;
	public CategoryRequestAlbumList albumList;
	public ProgramListAdapter programAdapter;
	TextView loadingText;
	int totalPages;
	public int curPage;
	View footerView;
	boolean canLoadMore = true;
	boolean footerAdded = false;
	boolean hasMore = true;
	private LoadMoreScrollListener loadMoreListener;
	InflatedDialog dialog;
	RadioInfo playInfo;
	View guideTarget;
	int itemWidth;
	int selectedPosition;
	int order;
	boolean payOrderRequired;
	
	/**
	 * Views are looked up first, then the extras are read and the list and listeners wired, and
	 * only then are the two requests sent, so the views their replies fill already exist.
	 */
	private void initViews(){
		titleText=(TextView) findViewById(R.id.common_title_name);
		// Added here and removed in onDestroy.
		App.activityList.add(this);
		backLayout=(LinearLayout) findViewById(R.id.ll_common_tit_back_img);
		playLayout=(LinearLayout) findViewById(R.id.ll_common_tit_play_img);
		playImage=(ImageView) findViewById(R.id.common_tit_play_img);
		backLayout.setOnClickListener(this);
		playLayout.setOnClickListener(this);
		PlayerManager.getInstance().addHandler(playbackHandler, true);
		if(!PlayerManager.getInstance().isPaused())
		{
			if(PlayerManager.getInstance().getStatus()!=0){
			playImage.setImageResource(R.drawable.playing_img);
			startPlayAnimation();
			}
		}
		detailImage = (ImageView) findViewById(R.id.category_req_more_detail_pic);
		nameText =  (TextView) findViewById(R.id.detail_name);
		introText = (TextView) findViewById(R.id.detail_introduction);
		playButton = (ImageView) findViewById(R.id.category_req_more_detail_play);
		favButton = (ImageView) findViewById(R.id.category_req_more_detail_fav);
		orderButton = (ImageView) findViewById(R.id.category_req_more_detail_order);
		// Inflated without a parent so it can be attached to the list later; loadingText is the
		// label inside it.
		footerView = getLayoutInflater().inflate(R.layout.footer, null);
		loadingText = (TextView) footerView.findViewById(R.id.bill_loading_tv);
		loadingText.setTextColor(getResources().getColor(R.color.common_black_text_color));
		Intent data = getIntent();
		// The key is spelled "raidoinfo" and must match the sender; radioInfo is dereferenced
		// right after, so the extra must be present.
		radioInfo=(RadioInfo)data.getExtras().get("raidoinfo");
		titleText.setText((CharSequence) data.getExtras().get("tit_name"));
		curPage=data.getExtras().getInt("curpage");
		// The favourite icon starts from the collect flag of the passed RadioInfo.
		if (radioInfo.isCollect())
			favButton.setImageResource(R.drawable.common_fav);
		else
			favButton.setImageResource(R.drawable.common_nor_fav);
		listView = (ListView)findViewById(R.id.category_request_more_detail_list);
		loadMoreListener = new LoadMoreScrollListener(this);
		listView.setOnScrollListener(loadMoreListener);
		// The adapter starts with no data; the program list replies fill it.
		programAdapter = new ProgramListAdapter(
				CategoryRequestMoreDetailActivity.this, null);
		listView.setAdapter(programAdapter);
		listView.setOnItemClickListener(new MoreDetailItemClickListener(this));
		orderButton.setOnClickListener(new OrderClickListener(this));
		favButton.setOnClickListener(new FavoriteClickListener(this));
		playButton.setOnClickListener(new CategoryDetailClickListener(this));
		DeviceUtils.showNetworkErrorDialog(this);
		loadAlbumIntroduction();
		// Stored in the field so later page loads can reuse the same order value; the first load
		// asks for page 0.
		order=0;
		loadPrograms(order,pageNo, 1029);
	}
	/**
	 * 加载专辑节目单
	 */
	private void loadPrograms(int order,int pageNo, int requestCode) {
		// Puts page, page_num and order into the map and posts them with the given request code;
		// when the album list URL is null or empty nothing is sent, so no reply ever reaches
		// messageHandler.
		AlbumListCallback callback = new AlbumListCallback(messageHandler);
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(pageNo));
		params.put("page_num", pageSize);
		params.put("order", String.valueOf(order));
		if (radioInfo.getAlbumListUrl() != null && !radioInfo.getAlbumListUrl().equals("")) {
			RequestSender.getInstance().sendPost(this,radioInfo.getAlbumListUrl(), callback,
					requestCode, params);
		}

	}

	private void loadAlbumIntroduction() {
		// Posts "is_pay" = "1" with request code 1028, and only when the introduction URL is
		// non-empty.
		RadioInfoCallback callback = new RadioInfoCallback(messageHandler);
		Map<String, String> params = new HashMap<String, String>();
		params.put("is_pay", "1");
		if (radioInfo.getAlbumIntroductionUrl() != null && !radioInfo.getAlbumIntroductionUrl().equals("")) {
			RequestSender.getInstance().sendPost(this,radioInfo.getAlbumIntroductionUrl(), callback,
					1028, params);
		}
	}
  
	final pay.sdk.billing.api.PlayerCallback payCallback = new RequestMoreDetailPayCallback(this);
    /**
     * Field initializers run at construction, before onCreate, so messageHandler already exists
     * when initViews builds callbacks around it.
     */
    public Handler messageHandler = new MoreDetailMessageHandler(this);
	Handler playbackHandler = new MoreDetailPlayHandler(this);
	
	@Override
	public void onBackPressed() {
		// Returns radioInfo under "checkFav", its collect flag, and the starting "curpage" and
		// "position" (0 if absent) with result code 81; setResult must come before
		// super.onBackPressed finishes the activity.
		Intent intent=new Intent();
		intent.setClass(this, CategoryRequestMoreActivity.class);
		intent.putExtra("checkFav", radioInfo);
		intent.putExtra("curpage", curPage);
		setResult(81, intent);
		intent.putExtra("collect", radioInfo.isCollect());
        intent.putExtra("position", getIntent().getExtras().getInt("position"));
		setResult(81, intent);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these calls precede it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.category_request_more_detail);
		this.initViews();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		PlayerManager.getInstance().removeHandler(playbackHandler);
		App.activityList.remove(this);
	}
	final void loadMorePrograms(int order,int pageNo, int requestCode) {
		// Same request as loadPrograms; only the callback class wrapping messageHandler differs.
		MoreAlbumListCallback callback = new MoreAlbumListCallback(messageHandler);
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(pageNo));
		params.put("page_num", pageSize);
		params.put("order", String.valueOf(order));
		if (radioInfo.getAlbumListUrl() != null && !radioInfo.getAlbumListUrl().equals("")) {
			RequestSender.getInstance().sendPost(this,radioInfo.getAlbumListUrl(), callback,requestCode, params);
		}

	}
	final void loadProgramPage(int order,int pageNo, int requestCode) {
		// Same request again, wrapped in AlbumPageListCallback instead.
		AlbumPageListCallback callback = new AlbumPageListCallback(messageHandler);
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(pageNo));
		params.put("page_num", pageSize);
		params.put("order", String.valueOf(order));
		if (radioInfo.getAlbumListUrl() != null && !radioInfo.getAlbumListUrl().equals("")) {
			RequestSender.getInstance().sendPost(this,radioInfo.getAlbumListUrl(), callback,requestCode, params);
		}
	}
	final void loadImage(String url, ImageView imageView) {
		LoadedImageListener listener = new LoadedImageListener();
		// One drawable serves as loading, empty-URI and failure placeholder; images are cached in
		// memory and on disk and decoded as RGB_565, two bytes per pixel.
		DisplayImageOptions opt = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.home_recommed_index_live_bg)
				.showImageForEmptyUri(R.drawable.home_recommed_index_live_bg)
				.showImageOnFail(R.drawable.home_recommed_index_live_bg)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		ImageLoader.getInstance().displayImage(url,imageView, opt, listener);
	}
	final void addFavorite(RadioInfo radioInfo) {
		// Posts the album type as "type_id" and its id as "value_id" to the collect endpoint with
		// request code 1020.
		MoreDetailFavAddCallback callback = new MoreDetailFavAddCallback(this,messageHandler);
		Map<String, String> params = new HashMap<String, String>();
		params.put("type_id", radioInfo.getType());
		params.put("value_id", Integer.toString(radioInfo.getId()));
		RequestSender.getInstance().sendPost(this,
				"http://api.kidsradio.example/favorite/collect",callback,1020,params);
	}
	final void removeFavorite(RadioInfo radioInfo) {
		// Same parameters as addFavorite, sent to the cancel endpoint with request code 1021.
		MoreDetailFavRemoveCallback callback = new MoreDetailFavRemoveCallback(this,messageHandler);
		Map<String, String> params = new HashMap<String, String>();
		params.put("type_id", radioInfo.getType());
		params.put("value_id", Integer.toString(radioInfo.getId()));
		RequestSender.getInstance().sendPost(this,
				"http://api.kidsradio.example/favorite/cancel",callback,1021,params);
	}
	final boolean isCurrentActivity() {
        // True while AppConstants.userId is a substring of this literal, which onStart stores.
        return "CategoryRequestMoreDetailActivity".contains(AppConstants.userId);
    }
	  final void startPlayAnimation()
		{
           // Spins the whole play container rather than the icon image; stopPlayAnimation clears
           // the same view.
           playAnimation=AnimationUtils.loadAnimation(this,R.anim.anim_play);
           LinearInterpolator lin=new LinearInterpolator();
           playAnimation.setInterpolator(lin);
           playLayout.startAnimation(playAnimation);
		}
	  final void stopPlayAnimation() {
	        if(playAnimation!=null){
	        	playLayout.clearAnimation();
	            playAnimation.cancel();
	            playAnimation=null;
	        }
	    }
	  final void startPlayback() {
			// playInfo, guideTarget and orderInfo must be set before this call; a null orderInfo
			// throws when its pay fields are copied below, after playback has already begun.
			programAdapter.selectedPosition = selectedPosition;
			PlayerUtils.play(playInfo, CategoryRequestMoreDetailActivity.this);
			showGuide(guideTarget);
			programAdapter.notifyDataSetChanged();
			// Copies the order's pay-order flag and price index id into the global AppConstants
			// fields.
			AppConstants.isLoggedIn=orderInfo.isIs_payorder();
			AppConstants.token=orderInfo.getPrice_index_id();
		}
		// Shows the guide animation flying from the given view to the title bar play icon.
		final void showGuide(View v) {
			// This local is the title bar icon, not the field of the same name, which is the
			// album's own play button.
			ImageView playButton=(ImageView) findViewById(R.id.common_tit_play_img);
		    int playWidth=playButton.getWidth();
	        int playHeight=playButton.getHeight();
			int[] playLocation = new int[]{-1,-1};
		    playButton.getLocationOnScreen(playLocation);
		    int x = playLocation[0];
		    int y = playLocation[1];
		    // Integer halves: an icon at y 40 with height 48 gives targetY 16.
		    float targetX=x-playWidth/2;
		    float targetY=y-playHeight/2;
		    int w = v.getWidth();
			int h = v.getHeight();
			int[] viewLocation = new int[]{-1,-1};
			v.getLocationOnScreen(viewLocation);
			// Centre of the source view's top edge: a view at x 40 with width 120 gives sourceX
			// 100.
			int sourceX = viewLocation[0] + w / 2;
			int sourceY = viewLocation[1];
			OtherGuideLayout guide = new OtherGuideLayout(
					CnrfmApplication.getAppContext(), sourceX,sourceY,targetX,targetY);
			guide.showInWindow();
		}
	  final int computeItemWidth() {
			// Uses the shorter screen side, so the result is the same in either orientation.
			int w = Math.min(CnrfmApplication.shortSide, CnrfmApplication.longSide);
			float margin = getResources().getDimensionPixelSize(R.dimen.category_topic_item_margin);
			int numColumns = 4;
			int sum = (int) (5 * margin);
			// Example with a 720 px side and 10 px margin: sum 50, spare 670 % 3 = 1, itemWidth
			// 670 / 4 = 167.5, and the cast of 168.5 returns 168.
			int spare = (w - sum) % 3;
			float itemWidth = ((w - sum) / (float) numColumns);
			return (int) (itemWidth + spare);
		}
	  final void requestOrderBuy(){
		  // Posts orderInfo's id with request code 1041, so orderInfo must be set first.
		  Handler requestHandler=messageHandler;
	      FlagCallback f = new FlagCallback(requestHandler);
		  Map<String, String> params = new HashMap<String, String>();
		  params.put("album_id", String.valueOf(orderInfo.getId()));
		  RequestSender.getInstance().sendPost(this, "http://api.kidsradio.example/recommend/orderbuy",f,1041,params);
	  }
	  final void loadOrderInfo() {
			MoreDetailFlagCallback dc = new MoreDetailFlagCallback(this, messageHandler);
			// Returns before sending when no order info is held; otherwise posts the album id and
			// "price" = "1" with request code 1040.
			if (orderInfo == null)
				return;
			if (String.valueOf(orderInfo.getId()) == null)
				return;
			Map<String, String> params = new HashMap<String, String>();
			params.put("album_id", String.valueOf(orderInfo.getId()));
			params.put("price","1");
			RequestSender.getInstance().sendPost(this,"http://api.kidsradio.example/recommend/orderbinfo",dc,1040,params);
        }

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_common_tit_play_img:   
            startActivity(new Intent(this, DetailPlayerActivity.class));
            break;
        case R.id.ll_common_tit_back_img:
        	// Builds the same result as onBackPressed before finishing, so both back paths report
        	// the favourite state.
        	Intent intent=new Intent();
    		intent.setClass(this, CategoryRequestMoreActivity.class);
    		intent.putExtra("checkFav", radioInfo);
    		intent.putExtra("curpage", curPage);
    		setResult(81, intent);
    		intent.putExtra("collect", radioInfo.isCollect());
            intent.putExtra("position", getIntent().getExtras().getInt("position"));
    		setResult(81, intent);
            finish();
            break;
        default:
                break;
        }
        
    }
    @Override
    protected void onPause() {
		super.onPause();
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
		 // Restarts the animation that onStop cancelled, under the same playing test as initViews.
		 if(!PlayerManager.getInstance().isPaused())
		   {
			 if(PlayerManager.getInstance().getStatus()!=0){
		      startPlayAnimation();
		         }
		   }
		
          // Read back by isCurrentActivity.
          AppConstants.userId = "CategoryRequestMoreDetailActivity";
	}
	@Override
	protected void onStop() {
		super.onStop();
		stopPlayAnimation();
	}
	 public void showLoading() {
            // Each call creates and shows a new dialog and keeps only the latest in the field,
            // which hideLoading dismisses.
            dialog = new InflatedDialog(this, R.layout.bar_dialog, 1, R.style.dialog1);
            dialog.show();
     }

    public void hideLoading() {
            // Does nothing if showLoading never ran.
            if (dialog != null) {
                            dialog.dismiss();
            }
    }
	
}
