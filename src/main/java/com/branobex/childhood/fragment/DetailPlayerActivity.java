/*
 * Runs a portrait player page for the item that PlayerUtils reports as current. onCreate copies
 * that item into radioInfo, and initViews enables or greys out controls by the item's id and type
 * string. initViews also fires POST requests whose replies arrive through mainHandler, the
 * favorite listeners and playbackHandler. onClick sends play, pause, seek and skip to
 * PlayerManager, and favorites and program pages to RequestSender. A Timer samples received
 * traffic every two seconds to show a speed string; onDestroy removes the PlayerManager handlers
 * that onCreate registers. AppConstants.selectedIndex, itemCount and pageIndex and the static
 * isLooping flag are shared with other classes.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.privilin.app.entity.App;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.app.utils.RadioActions;
import com.privilin.app.utils.TextViewScroll;
import com.privilin.download.DownloadDao;
import com.privilin.fm.adapter.AlbumProgramAdapter;
import com.privilin.fm.adapter.ViewListPagerAdapter;
import com.privilin.fm.listener.FlagCallback;
import com.privilin.fm.listener.MapResultCallback;
import com.privilin.fm.widget.ProgramListView;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerController;
import com.branobex.childhood.player.PlayerManager;
import com.branobex.childhood.player.PlayerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One onClick routes every button on the page by view id, because the activity itself is
 * registered as the click listener.
 */
public class DetailPlayerActivity extends Activity implements View.OnClickListener {
	
	private DetailPlayerScrollListener scrollListener;	// Scroll listener of the program list
	View footerView;					// Footer View for programs.
	DownloadDao downloader;				// Class to access downloadable item
	
	private Timer timer;					// Timer for the network speed task
	private ImageView backImage;			// Return button
	private LinearLayout backLayout;		// Return button container
	private TextViewScroll titleText;	// TextView for caption
	public ListView programList;		// List view for programs
	AlbumProgramAdapter programAdapter;		// Program Data Adapter
	RadioInfo radioInfo;				// Data Structure for program information
	private ImageView downloadImage;	// Download button
	private TextView downloadText;		// Captions for downloading
	ImageView favImage;					// Favorite button
	private TextView favText;			// Favorite caption
	private ImageView programListImage;	// Program List button
	private TextView programListText;	// Program List caption
	private ImageView loopImage;		// Repeat Button
	private TextView loopText;			// Repeat Caption
	private LinearLayout loopLayout;	// Repeat Group
	private LinearLayout downloadLayout;// Download Group
	private LinearLayout programLayout;	// Program Group
	private LinearLayout favLayout;		// Favorite Group
	ImageView playButton;				// Play Button
	ImageView pauseButton;				// Pause Button
	ImageView nextButton;				// Next Button
	ImageView frontButton;				// Front Button
	TextView netSpeedText;				// TextView for Network speed
	private RelativeLayout programListLayout;	// Program List Group
	private LinearLayout programCloseLayout;	// Program Close Group
	ViewPager programPager;				// View Pager for the live radio schedule
	private LinearLayout liveCategoryTitle;		// Category title container
	private RelativeLayout albumCategoryTitle;	// Album Title container 
	TextView yesterdayText;				// TextView for Yesterday
	TextView todayText;					// TextView for Today
	TextView tomorrowText;				// TextView for Tomorrow
	ImageView yesterdayLine;			// Indicator line for Yesterday Text
	ImageView todayLine;				// Indicator line for Today Text
	ImageView tomorrowLine;				// Indicator line for Tomorrow Text
	TextView programNameText;			// TextView for Name of Program
	TextView programIntroText;			// TextView for Program Introduction
	SeekBar seekBar;					// Seekbar for Position
	TextView playTimeText;				// TextView for play time of Program

	ArrayList playlist;
	/**
	 * Static, so its value outlives this activity instance; initViews resets it to false only for
	 * type "100".
	 */
	public static boolean isLooping = false;	// Whether repeat the program
	/**
	 * Static; while true, the play button always takes the seek path instead of resuming.
	 */
	public static boolean isLocked = false;
	/**
	 * Compared with 8 in the play click; any other value makes play seek to the seek bar position
	 * instead of calling resumePlayback.
	 */
	int playState;						// State of Player machine
	int duration;						// Duration in seconds
	ArrayList cachedList;
	int maxProgress;					// Maximum progress of the seek bar
	int totalCount;
	int pageCount;
	int lastIndex = -1;
	RadioInfo recommendedInfo;			// Data structure for recommended information
	RadioInfo previousInfo;
	/**
	 * Only the first click after a skip starts a download; the front and next buttons reset it to
	 * 0.
	 */
	int downloadClicks = 0;				// Number of clicks on the download button
	 
	/**
	 * Reset to 0 whenever the program list panel is closed, by button or by touch.
	 */
	public int programPosition = 0;		// Position of programs
	/**
	 * Kept as a String because it is sent directly as the page_num request parameter.
	 */
	public String pageSize = "10";		// Item number in a page
	boolean autoPlay = true;
	boolean programListShown = false;	// Program List is shown
	/**
	 * While false, the front and next buttons only show a toast; a play click sets it back to true
	 * after seeking.
	 */
	public boolean playable = true;  	// Controller for touchable state
	int currentPage = 1;				// Current page index

	/**
	 * Receives the MapResultCallback replies of the load methods and the speed messages (what =
	 * 100) that the timer thread posts.
	 */
	private Handler mainHandler = new PlayerDataHandler (this);
	
	Handler playerHandler = new PlayerStateHandler(this);

	Handler progressHandler = new DetailPlayerProgressHandler(this);

	/**
	 * Holds kilobytes, not bytes, because it stores the result of getRxKilobytes; the baseline is
	 * taken in onCreate.
	 */
	private long lastRxBytes = 0;		// Previously received kilobytes
	private long lastTimeMillis = 0;	// Previous time in milli seconds
	/**
	 * Scheduled every 2000 ms from onCreate and cancelled in onDestroy.
	 */
	TimerTask speedTask = new DetailPlayerSpeedTask(this);

	final pay.sdk.billing.api.PlayerCallback playerListener = new DetailPlayerPayListener (this);
	Handler playbackHandler = new DetailPlayerBillingHandler(this);

	/**
	 * Update the time text of progress
	 * 
	 * @param pos
	 */
	final void updateTime(int pos) {
		// pos is in seconds. For example, pos = 125 gives min 2 and sec 5, shown as "02:05";
		// minutes are not wrapped into hours, so 3725 shows "62:05".
		int min = pos / 60;
		int sec = pos % 60;
		String minute = String.valueOf(min);
		String second = String.valueOf(sec);
		// Pads each part to two digits; the string is parsed back only for this comparison.
		if (Integer.parseInt(minute) < 10) {
			minute = "0" + minute;
		}
		if (Integer.parseInt(second) < 10) {
			second = "0" + second;
		}
		playTimeText.setText(minute + ":" + second);
	}
	
	/**
	 * Toggle favorite content from 'fav' group
	 * 
	 * @param fav
	 * @param isFav
	 */
	private void toggleFavorite(View fav, boolean isFav) {
		// isFav is the favorite state before the click, so true selects the cancel endpoint and
		// false the collect endpoint.
		String url = "http://api.service.example/favorite/collect";
		
		if (isFav) {
			url = "http://api.service.example/favorite/cancel";
		}
		
		Map<String, String> params = new HashMap<String, String> ();
		params.put("type_id", radioInfo.getType());
		params.put("value_id", Integer.toString(radioInfo.getId()));
		
		RequestSender sender = RequestSender.getInstance();
		sender.sendPost(this, url, new DetailPlayerFavToggleListener(this), 85, params);
	}
	
	/**
	 * Update the caption of download button
	 * @param download
	 * @param path
	 */
	final void updateDownloadButton (DownloadDao download, String path)
	{
		// When the DAO reports the path as not absent, the button is greyed and made unclickable.
		// Otherwise it turns white, and setOnClickListener makes the layout clickable again.
		if (!download.isAbsent(path))
		{
			downloadText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
			downloadImage.setImageResource(R.drawable.player_down_btn_nor);
			downloadLayout.setClickable(false);
		}
		else
		{
			downloadText.setTextColor(getResources().getColor(R.color.white));
			downloadLayout.setOnClickListener(this);
			downloadImage.setImageResource(R.drawable.player_down_btn);
		}
	}
	
	private void loadAlbumIntro (String url)
	{
		RequestSender sender = RequestSender.getInstance();
		MapResultCallback callback = new MapResultCallback(mainHandler);
		// Sends no parameters; the reply reaches mainHandler through MapResultCallback.
		sender.sendPost(this, url, callback, 79, null);
	}	

	/**
	 * Requests one page of pageSize items; the caller picks the page index and the request number.
	 * The program list button passes page 0 with 82.
	 */
	final void loadPrograms (String url, int pageIndex, int request)
	{
		RequestSender sender = RequestSender.getInstance();
		String pageStr = String.valueOf(pageIndex);
		MapResultCallback callback = new MapResultCallback(mainHandler);
		Map<String, String> params = new HashMap<String, String> ();
		params.put("page", pageStr);
		params.put("page_num", pageSize);
		sender.sendPost(this, url, callback, request, params);
	}
	
	final void loadProgramInfo (String url, String playId)
	{
		RequestSender sender = RequestSender.getInstance();
		Map <String, String> params = new HashMap <String, String>();
		// The program is identified only by pro_id; the reply goes to mainHandler with request
		// number 78.
		params.put("pro_id", playId);
		MapResultCallback callback = new MapResultCallback (mainHandler);
		sender.sendPost(this, url, callback, 78, params);
	}
	
	final void showPauseButton ()
	{
		// Play and pause share one spot, so exactly one of the two is visible after either helper
		// runs.
		pauseButton.setVisibility(View.VISIBLE);
		playButton.setVisibility(View.GONE);
	}

	final void showPlayButton ()
	{
		playButton.setVisibility(View.VISIBLE);
		pauseButton.setVisibility(View.GONE);
	}
	
	private void registerStateListener ()
	{
		PlayerManager manager = PlayerManager.getInstance();
		// Paired with removeHandler in onDestroy, so PlayerManager stops posting to this page once
		// it is gone.
		manager.addHandler(playerHandler, true);
	}
	
	/**
	 * Initialize view setting from controlling group of layout.
	 */
	private void initViews() {		
		backImage = (ImageView) findViewById(R.id.player_back);
		backImage.setOnClickListener(this);
		backLayout = (LinearLayout) findViewById(R.id.ll_player_back);
		backLayout.setOnClickListener(this);
		
		playButton = (ImageView) findViewById(R.id.player_btn_play);
		pauseButton = (ImageView) findViewById(R.id.player_btn_pause);
		nextButton = (ImageView) findViewById(R.id.play_btn_next);
		frontButton = (ImageView) findViewById(R.id.play_btn_front);
		
		playButton.setOnClickListener(this);
		pauseButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		frontButton.setOnClickListener(this);

		titleText = (TextViewScroll) findViewById(R.id.scroll_title_name);
		favImage = (ImageView) findViewById(R.id.player_fav_img);
		downloadImage = (ImageView) findViewById(R.id.player_down_img);
		loopImage = (ImageView) findViewById(R.id.player_loop_img);
		programListImage = (ImageView) findViewById(R.id.player_program_list_img);

		programListText = (TextView) findViewById(R.id.player_program_list_tv);
		favText = (TextView) findViewById(R.id.player_fav_tv);
		loopText = (TextView) findViewById(R.id.player_loop_tv);

		loopLayout = (LinearLayout) findViewById(R.id.ll_loop_btn);
		downloadLayout = (LinearLayout) findViewById(R.id.ll_down_btn);
		programLayout = (LinearLayout) findViewById(R.id.ll_program_btn);
		favLayout = (LinearLayout) findViewById(R.id.ll_fav_btn);

		downloadText = (TextView) findViewById(R.id.play_down_tv);

		programListLayout = (RelativeLayout) findViewById(R.id.ll_program_list);
		programNameText = (TextView) findViewById(R.id.tv_program_namedd);
		programIntroText = (TextView) findViewById(R.id.tv_program_intro);

		programLayout.setOnClickListener(this);
		favLayout.setOnClickListener(this);
		netSpeedText = (TextView) findViewById(R.id.net_speed);

		programCloseLayout = (LinearLayout)findViewById(R.id.ll_program_close_btn);
		programCloseLayout.setOnClickListener(this);
		yesterdayText = (TextView)findViewById(R.id.play_card_yesterday);
		todayText = (TextView)findViewById(R.id.play_card_today);
		tomorrowText = (TextView)findViewById(R.id.play_card_tomorrow);
		yesterdayLine = (ImageView)findViewById(R.id.yesterday_line_img);
		todayLine = (ImageView)findViewById(R.id.today_line_img);
		tomorrowLine = (ImageView)findViewById(R.id.tomorrow_line_img);

		seekBar = (SeekBar) findViewById(R.id.seekbardd);
		
		// The guard keeps the division from running with a zero itemCount. Example: max 100,
		// selectedIndex 30, itemCount 120 gives progress 25, which is then stored back as
		// pageIndex.
		if (AppConstants.itemCount  > 0)
		{
			long progress = seekBar.getMax() * AppConstants.selectedIndex / AppConstants.itemCount;
			seekBar.setProgress ((int) progress);
			AppConstants.pageIndex = seekBar.getProgress();
		}
		
		playTimeText = (TextView) findViewById(R.id.play_time);
		
		yesterdayText.setOnClickListener(this);
		todayText.setOnClickListener(this);
		tomorrowText.setOnClickListener(this);
		
		PlayerManager manager = PlayerManager.getInstance();
		// Progress updates for the seek bar come through progressHandler.
		manager.setUiHandler(progressHandler, true);
		
		liveCategoryTitle = (LinearLayout) findViewById(R.id.indexlive_category_title);
		albumCategoryTitle = (RelativeLayout) findViewById(R.id.ablum_category_title);
		
		LayoutInflater inflater = getLayoutInflater();
		// Inflated once and reused; onClick adds it to the program list, and closing the list
		// removes it.
		footerView = inflater.inflate(R.layout.footer, null);
		
		CnrfmApplication cnrfmApp = (CnrfmApplication) CnrfmApplication.getAppContext();
		downloader = cnrfmApp.getDownloadDao();
		
	    // Items with id 0 get every control disabled, including play, which is also given the
	    // normal image.
	    if (radioInfo.getId() == 0)
	    {
	    	setDisabledState ();
	    	playButton.setImageResource(R.drawable.btn_play_normal);
	    	playButton.setClickable(false);
	    }
	    else if (radioInfo.getType().equals("100"))
	    {
	    	titleText.setText(radioInfo.getRecommed());
	    	programNameText.setText(radioInfo.getName());
			seekBar.setVisibility(View.VISIBLE);
			playTimeText.setVisibility(View.VISIBLE);
			seekBar.setOnSeekBarChangeListener(new DetailPlayerSeekBarListener(this));
			setDisabledState ();
	    	playButton.setImageResource(R.drawable.btn_play);
	    	isLooping = false;
	    }
	    else{
	    	// Query whether this item is a favorite.
	    	loadFavoriteFlag();

	    	// Type "6" shows the current play text and hides the seek bar and the play time.
	    	if (radioInfo.getType().equals("6"))
	    	{
		    	titleText.setText(radioInfo.getRecommed());
				programIntroText.setText(radioInfo.getIntroduction());
				programNameText.setText(radioInfo.getCurrentPlay());
				seekBar.setVisibility(View.GONE);
				playTimeText.setVisibility(View.GONE);
	    	}else{

				loadAlbumIntro(radioInfo.getAlbumIntroductionUrl());
				// For type "4" the program id comes from PlayerManager's current item's play id
				// rather than from radioInfo's id.
				if (radioInfo.getType().equals("4"))
				{
					loadProgramInfo(radioInfo.getCurrentPlay(), PlayerManager.getInstance().getCurrentItem().getPlayId());
				}
				else
				{
					loadProgramInfo(radioInfo.getCurrentPlay(), String.valueOf(radioInfo.getId()));
				}
				
				seekBar.setVisibility(View.VISIBLE);
				playTimeText.setVisibility(View.VISIBLE);
				seekBar.setOnSeekBarChangeListener(new DetailPlayerSeekBarListener(this));
	    	}
	    	
			// Every type other than "4" and "5" gets download, loop, next and front greyed and
			// unclickable. Those two types get a clickable loop button and a download state read
			// from the DAO by program id.
			if (!radioInfo.getType().equals("4") && !radioInfo.getType().equals("5"))
			{
				downloadText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
				downloadImage.setImageResource(R.drawable.player_down_btn_nor);
				loopImage.setImageResource(R.drawable.player_loop_img_nor);
				loopText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
				nextButton.setImageResource(R.drawable.player_btn_next_nor);
				frontButton.setImageResource(R.drawable.player_btn_front_nor);
				downloadLayout.setClickable(false);
				loopLayout.setClickable(false);
				nextButton.setClickable(false);
				frontButton.setClickable(false);
			}
			else
			{
				loopLayout.setOnClickListener(this);
				// Uses the program id, not the item id, as the key looked up in the download DAO.
				updateDownloadButton(downloader, String.valueOf(radioInfo.getProgramId()));
				if (!isLooping)
				{
					loopImage.setImageResource(R.drawable.player_loop_img_nor);
					loopText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
				}
			}
	    }
	}
	
	/**
	 * setClickable(false) holds only until a later setOnClickListener call, which makes a view
	 * clickable again.
	 */
	private void setDisabledState ()
	{
		downloadText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
		downloadImage.setImageResource(R.drawable.player_down_btn_nor);
		loopImage.setImageResource(R.drawable.player_loop_img_nor);
		favImage.setImageResource(R.drawable.player_fav_img_nor);
		programListImage.setImageResource(R.drawable.player_program_img_nor);
		favImage.setImageResource(R.drawable.player_fav_img_nor);
		nextButton.setImageResource(R.drawable.player_btn_next_nor);
		frontButton.setImageResource(R.drawable.player_btn_front_nor);
		programListText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
		loopText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
		favText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
		downloadLayout.setClickable(false);
		loopLayout.setClickable(false);
		programLayout.setClickable(false);
		favLayout.setClickable(false);
		nextButton.setClickable(false);
		frontButton.setClickable(false);
	}
	
	private void loadFavoriteFlag ()
	{
		Map<String, String> params = new HashMap<String, String> ();
		// The ids value joins id and type with a dash; for example, id 42 of type "5" is sent as
		// "42-5".
		params.put("ids", radioInfo.getId() + "-" + radioInfo.getType());
		params.put("is_fav", "1");
		
		RequestSender sender = RequestSender.getInstance();
		String url = "http://api.service.example/isfav/getfavflag";
		sender.sendPost(this, url, new DetailPlayerFavListener(this), 84, params);
	}
	
	final void selectCurrentProgram ()
	{
		// Scans all items without stopping early, so if several items match, the last match is the
		// one left selected; with no match the selection is unchanged.
		for (int i = 0; i < programAdapter.items.size(); i++)
		{
			RadioInfo info = (RadioInfo) programAdapter.items.get(i);
			if (radioInfo.getProgramId() == info.getId())
			{
				programList.setSelection(i);
			}	
		}
	
	}
	
	private void setupProgramList ()
	{
		// programList must already be assigned from the layout; onClick does this before calling
		// here. The list itself starts GONE while its panel and album title are shown.
		programAdapter = new AlbumProgramAdapter (this);
		programAdapter.playingId = radioInfo.getProgramId();
		programList.setVisibility(View.GONE);
		programList.setAdapter(programAdapter);
		programList.setOnItemClickListener(new DetailPlayerListClickListener (this));
		liveCategoryTitle.setVisibility(View.INVISIBLE);
		albumCategoryTitle.setVisibility(View.VISIBLE);
		programListLayout.setVisibility(View.VISIBLE);
		scrollListener = new DetailPlayerScrollListener (this);
		programList.setOnScrollListener(scrollListener);
	}
	
	/**
	 * Get the number of kilobytes received from the server
	 * 
	 * @return kilobytes received
	 */
	private long getRxKilobytes()
	{
		// Counts traffic for this app's uid only. If the platform reports TrafficStats.UNSUPPORTED
		// (-1), the integer division yields 0.
		int uid = getApplicationInfo().uid;
		long bytes = TrafficStats.getUidRxBytes(uid);
		return bytes / 1024;
	}

	/**
	 * Calculates the current network speed and put it in message.
	 */
	final void updateNetSpeed()
	{
		long rxBytes = getRxKilobytes();
		long millis = System.currentTimeMillis();
		// Skips the sample when no time has passed, which avoids a division by zero.
		if (millis - lastTimeMillis != 0)
		{
			// Kilobytes times 1000 over milliseconds gives kilobytes per second. For example, 300
			// KB over 2000 ms gives 150, shown as "150 kb/s".
			long speed = (rxBytes - lastRxBytes) * 1000 / (millis - lastTimeMillis);
			lastTimeMillis = millis;
			lastRxBytes = rxBytes;
            
			// This runs on the Timer thread, so the text goes to mainHandler rather than straight
			// to the view.
			Message msg = mainHandler.obtainMessage();
			msg.what = 100;
			msg.obj = String.valueOf(speed) + " kb/s";
			mainHandler.sendMessage(msg);
		}
	}
	
	final void selectYesterdayTab ()
	{
		// Each tab helper colors its own tab as selected, the other two as normal, and shows only
		// its own indicator line.
		yesterdayText.setTextColor(getResources().getColor(R.color.channel_selected_txt_color));
		todayText.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		tomorrowText.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		yesterdayLine.setVisibility(View.VISIBLE);
		todayLine.setVisibility(View.GONE);
		tomorrowLine.setVisibility(View.GONE);
	}
	
	final void selectTodayTab ()
	{
		todayText.setTextColor(getResources().getColor(R.color.channel_selected_txt_color));
		yesterdayText.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		tomorrowText.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		yesterdayLine.setVisibility(View.GONE);
		todayLine.setVisibility(View.VISIBLE);
		tomorrowLine.setVisibility(View.GONE);
	}
	
	final void selectTomorrowTab ()
	{
		tomorrowText.setTextColor(getResources().getColor(R.color.channel_selected_txt_color));
		todayText.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		yesterdayText.setTextColor(getResources().getColor(R.color.channel_normal_txt_color));
		yesterdayLine.setVisibility(View.GONE);
		todayLine.setVisibility(View.GONE);
		tomorrowLine.setVisibility(View.VISIBLE);
	}

	/**
	 * Load Recommended order list from the server.
	 * 
	 * Callback will handle the results.
	 */
	final void loadRecommendOrder ()
	{
		RequestSender sender = RequestSender.getInstance();
		FlagCallback callback = new FlagCallback (playbackHandler);
		String url = "http://api.service.example/recommend/orderbuy";
		Map<String, String> params = new HashMap<String, String> ();
		// The album id is read from a static field of CategoryRequestMoreDetailActivity, so it
		// depends on that screen having set it.
		params.put("album_id", String.valueOf(CategoryRequestMoreDetailActivity.albumId));
		// Uses the application context, and FlagCallback delivers the result to playbackHandler.
		sender.sendPost(CnrfmApplication.getAppContext(), url, callback, 1041, params);
	}
	
	/**
	 * Show the recommended item's name and introduction.
	 */
	public void refreshRecommendInfo()
	{
		// Does nothing when no recommendation is loaded yet. It also copies the name into
		// radioInfo's recommend field, so later reads of that field match the title.
		if (recommendedInfo != null)
		{
	    	titleText.setText(recommendedInfo.getName());
			programIntroText.setText(recommendedInfo.getIntroduction());
			radioInfo.setRecommed(recommendedInfo.getName());
		}
	}
	
	/**
	 * To Handle buttons in player page.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll_player_back: // Back Buttons
		case R.id.player_back:
			finish();
			break;
		case R.id.ll_program_btn: // Program List Buttons
			// Album types "5" and "4" fetch page 0 of the program list and attach the footer.
			// programListShown records that the footer was added, so the close paths remove it
			// only once.
			if (radioInfo.getType().equals("5") || radioInfo.getType().equals("4")) {
				loadPrograms (radioInfo.getAlbumListUrl (), 0, 82);
				programList = (ListView) findViewById(R.id.program_list);
				programList.addFooterView(footerView, null, false);
				programListShown = true;
				setupProgramList ();
			}
			else if (radioInfo.getType().equals("6"))
			{
				String url = radioInfo.getRadioBillUrl();
				programListLayout.setVisibility(View.VISIBLE);
				liveCategoryTitle.setVisibility (View.VISIBLE);
				programPager = (ViewPager) findViewById(R.id.program_viewpager);
				programPager.setOnPageChangeListener(new DetailPlayerPageChangeListener(this));
				programPager.setVisibility(View.VISIBLE);
				
				ArrayList viewList = new ArrayList ();
				ProgramListView yesterday = new ProgramListView (this, "-1", url, radioInfo);
				// Builds the yesterday, today and tomorrow pages in pager order 0, 1 and 2, which
				// matches the tab clicks below; the pager opens on today.
				ProgramListView today = new ProgramListView (this, "0", url, radioInfo.getCurrentPlayTime());
				ProgramListView tomorrow = new ProgramListView (this, "1", url);
				viewList.add(yesterday);
				viewList.add(today);
				viewList.add(tomorrow);
				
				ViewListPagerAdapter adapter = new ViewListPagerAdapter(viewList, 0);
				programPager.setAdapter(adapter);
				programPager.setCurrentItem(1);
			}
			break;
		case R.id.ll_fav_btn: // Favorite Buttons
			// The icon and radioInfo flag flip at once, before the request, and toggleFavorite
			// gets the state from before the flip.
			boolean selected = radioInfo.isCollect();
			
			if (selected)
			{
				favImage.setImageResource(R.drawable.player_fav);
				radioInfo.setCollect(false);
			}
			else
			{
				favImage.setImageResource(R.drawable.player_cancle_fav);
				radioInfo.setCollect(true);
			}
			
			toggleFavorite (favLayout, selected);
			break;
		case R.id.ll_loop_btn:	// Repeat Buttons
			if (isLooping) {
				isLooping = false;
				loopImage.setImageResource(R.drawable.player_loop_img_nor);
				loopText.setTextColor(getResources().getColor(R.color.player_nor_text_color));
			} else {
				isLooping = true;
				loopImage.setImageResource(R.drawable.player_loop_img);
				loopText.setTextColor(getResources().getColor(R.color.white));
			}
			break;
		case R.id.ll_down_btn:	// Download Buttons
			downloadClicks++;
			// Greys the button on the first click, so repeated clicks before the next skip do not
			// start more downloads.
			if (downloadClicks == 1) {
				downloadImage.setImageResource(R.drawable.player_down_btn_nor);
				downloadText.setTextColor(getResources().getColor(
						R.color.player_nor_text_color));
				RadioActions.downloadProgram(radioInfo, this);
			}
			break;
		case R.id.play_btn_front:	// Front Buttons
			// The rapid-click guard and the network check must both pass before skipping.
			if (!RadioActions.isRapidClick()) {
				if (DeviceUtils.isNetworkAvailable(this)) {
					if (!playable) {  // the time when the touchable state is closed
						Toast.makeText(this, "当前网络已断开或网络状况不好", Toast.LENGTH_SHORT).show();
					} else {
						// Clears the shared progress values so that the seek bar state of the old
						// item is not reused for the new one.
						AppConstants.selectedIndex = 0;
						AppConstants.itemCount = 0;
						AppConstants.pageIndex = 0;
						PlayerUtils.skipToPrevious(this);
						downloadClicks = 0;
						// Reads the current item again after the skip, so program info is
						// requested for the new item.
						loadProgramInfo(PlayerManager.getInstance().getCurrentItem().playUrl, 
										PlayerManager.getInstance().getCurrentItem().getPlayId());
					}
				} else {
					Toast.makeText(this, "当前网络已断开或网络状况不好", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.player_btn_play:	// Play Buttons
			if (DeviceUtils.isNetworkAvailable(this)) {
				pauseButton.setVisibility(View.VISIBLE);
				playButton.setVisibility(View.GONE);
				if (!playable || playState != 8 || isLocked) {
					duration = AppConstants.itemCount;
					maxProgress = seekBar.getMax();
					// The seek target is in milliseconds, and the integer division runs before the
					// multiply by 1000. Example: itemCount 300, pageIndex 50, max 100 gives
					// 300*50/100 = 150, then 150000 ms.
					PlayerManager.getInstance().startSeek(duration * AppConstants.pageIndex / maxProgress * 1000);
					playable = true;
				} else {
					PlayerManager.getInstance().resumePlayback();
				}
			} else {
				// With no network, only type "100" still seeks; every other type shows a dialog
				// instead.
				if (radioInfo.getType().equals("100"))
				{
					duration = AppConstants.itemCount;
					maxProgress = seekBar.getMax();
					PlayerManager.getInstance().startSeek(duration * AppConstants.pageIndex / maxProgress * 1000);
				}
				else
				{
					AlertDialog.Builder dialog = new AlertDialog.Builder(this);
					dialog.setMessage(getResources().getString(R.string.check_network)).setPositiveButton("确定", null).show();
				}
			}
			break;
		case R.id.player_btn_pause:	// Pause Buttons
			playButton.setVisibility(View.VISIBLE);
			pauseButton.setVisibility(View.GONE);
			PlayerManager.getInstance().pausePlayback();
			break;
		case R.id.play_btn_next:	// Next Buttons
			if (!RadioActions.isRapidClick()) {
				if (DeviceUtils.isNetworkAvailable(this)) {
					if (!playable) {  // the time when the touchable state is closed
						Toast.makeText(this, "当前网络已断开或网络状况不好", Toast.LENGTH_SHORT).show();
					} else {
						AppConstants.selectedIndex = 0;
						AppConstants.itemCount = 0;
						AppConstants.pageIndex = 0;
						PlayerUtils.skipToNext(this);
						downloadClicks = 0;
						loadProgramInfo(PlayerManager.getInstance().getCurrentItem().playUrl, 
										PlayerManager.getInstance().getCurrentItem().getPlayId());
					}
				} else {
					Toast.makeText(this, "当前网络已断开或网络状况不好", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.ll_program_close_btn:
			if (radioInfo.getType().equals("5") || radioInfo.getType().equals("4")) {
				// Removes the footer only when one is attached and the open branch recorded adding
				// it.
				if (programList.getFooterViewsCount() > 0 && programListShown) {
					programList.removeFooterView(footerView);
					programListShown = false;
				}
				programPosition = 0;
			}
			programListLayout.setVisibility(View.GONE);
			break;
		case R.id.play_card_yesterday:
			selectYesterdayTab ();
			programPager.setCurrentItem(0);
			break;
		case R.id.play_card_today:
			selectTodayTab ();
			programPager.setCurrentItem(1);
			break;
		case R.id.play_card_tomorrow:
			selectTomorrowTab ();
			programPager.setCurrentItem(2);
			break;
		}
	}

	/**
	 * Initialize Player page.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature is requested before setContentView, as the window API requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.detail_player_activity);
		// radioInfo must be set before initViews, which reads it on every path.
		radioInfo = PlayerUtils.getCurrentInfo();
		initViews();
		App.activityList.add(this);
		// The baseline is taken just before scheduling, so the first speed sample measures traffic
		// since creation.
		lastRxBytes = getRxKilobytes();
        lastTimeMillis = System.currentTimeMillis();
        timer = new Timer();
        // Delay 0 with a 2000 ms period, so updateNetSpeed first runs immediately.
        timer.schedule(speedTask, 0, 2000);
        
        registerStateListener ();
        refreshRecommendInfo();
        
        PlayerManager manager = PlayerManager.getInstance();
        // playbackHandler receives the results of loadRecommendOrder through FlagCallback and is
        // removed again in onDestroy.
        manager.addHandler(playbackHandler, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both the task and the timer are cancelled and cleared, so no speed message is posted
		// after the page is destroyed.
		if (speedTask != null) {
			speedTask.cancel();
			speedTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		PlayerManager.getInstance().removeHandler(playerHandler);
		PlayerManager.getInstance().removeHandler(playbackHandler);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Items with id 0 keep the disabled play state that initViews set.
		if (radioInfo.getId() != 0)
		{
			PlayerManager manager = PlayerManager.getInstance();
			// The pause button is shown only while PlayerManager is neither paused nor in status 0
			// nor in STATE_ERROR.
			if (!manager.isPaused() && manager.getStatus() != 0
					&& manager.getStatus() != PlayerController.STATE_ERROR)
			{
				showPauseButton ();
			}
			else
			{
				showPlayButton ();
			}
		}
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Overwrites the shared AppConstants.userId with this class's name each time the page
		// starts.
		AppConstants.userId = "DetailPlayerActivity";
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that no child view consumes closes the program list panel, in the same way as
		// the close button.
		if (programList != null && (radioInfo.getType().equals("5") || radioInfo.getType().equals("4"))) {
			if (programList.getFooterViewsCount() > 0 && programListShown) {
				programList.removeFooterView(footerView);
				programListShown = false;
			}
			programPosition = 0;
		}
		programListLayout.setVisibility(View.GONE);
		return super.onTouchEvent(event);
	}
}
