/*
 * Main screen with four bottom tabs that swap fragments inside one content container, plus a
 * now-playing icon that spins while the player runs. onCreate registers a network monitor, builds
 * the views, shows the home fragment, reads the channel from manifest metadata, posts a device
 * activation request, marks unfinished downloads as paused and registers a broadcast receiver,
 * then requests an upgrade check when online. Handlers and listeners in the same package hold a
 * reference to this activity and call back into its package-private fields and methods. Leaving
 * takes two back presses within two seconds; the second pauses downloads, clears settings and ends
 * the process.
 */
package com.branobex.childhood;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.privilin.app.entity.App;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadTask;
import com.privilin.fm.listener.FlagCallback;
import com.privilin.fm.listener.NetworkStateMonitor;
import com.privilin.fm.listener.VersionCheckCallback;
import com.privilin.fm.uuid.UUID;
import com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity;
import com.branobex.childhood.fragment.HitShowFragment;
import com.branobex.childhood.fragment.HomeFragment;
import com.branobex.childhood.fragment.SearchFragment;
import com.branobex.childhood.fragment.SettingFragment;
import com.branobex.childhood.player.PlayerManager;

import java.util.HashMap;
import java.util.List;

public class MainFragmentActivity extends FragmentActivity implements
		View.OnClickListener {
	
	private LinearLayout homeTab;
	private LinearLayout categoryTab;
	private LinearLayout hotPlayTab;
	private LinearLayout searchTab;
	ImageView playingIcon;
	private LinearLayout playingLayout;
	private LinearLayout settingLayout;
	Animation rotateAnimation;
	
	private float progress = 0.0F;
	private HitShowFragment hotPlayFragment;
	/**
	 * Created when the activity is constructed; each tab switch begins a new transaction from it.
	 */
	private FragmentManager fragmentManager = getSupportFragmentManager();
	/**
	 * The show and reset helpers only queue operations on this transaction, so a caller must begin
	 * it before calling them and commit it afterwards.
	 */
	private FragmentTransaction fragmentTransaction;
	private HomeFragment homeFragment;
	private SettingFragment categoryFragment;
	private SearchFragment searchFragment;
	/**
	 * Raw list of DownloadTask objects returned by the most recent pending-task query.
	 */
	public List downloadTasks;
	
	private NetworkStateMonitor networkMonitor;
	private DownloadManager downloader;
	MainMsgReceiver msgReceiver;
	
	private Handler networkErrorHandler = new NetworkErrorHandler(this);
	/**
	 * True during the two seconds after a first back press; onKeyDown sets it and ExitHandler
	 * clears it.
	 */
	boolean exitPending = false;
	private Handler exitHandler = new ExitHandler(this);
	/**
	 * Registered with the player manager in initViews; reacts to playback and payment messages.
	 */
	Handler playHandler = new PlayerHandler(this);
	/**
	 * Receives the result of the billing flow that PlayerHandler starts.
	 */
	final pay.sdk.billing.api.PlayerCallback payCallback = new PayCallback(this);

	/**
	 * Posts the package name to the upgrade endpoint with request code 1013; VersionCheckCallback
	 * handles the reply.
	 */
	private void requestUpgrade() {
		HashMap params = new HashMap();
		params.put("package", getPackageName());
		VersionCheckCallback callback = new VersionCheckCallback(this, false);
		RequestSender.getInstance().sendPost(getApplicationContext(),
				"http://api.radio.example/recommend/upgrade", callback, 1013,
				params);
	}
	
	/**
	 * Copies the channel string from the application's manifest metadata into AppConfig.channel,
	 * which activateUser reads next; if the package lookup fails, the stack trace is printed and
	 * the previous value stays.
	 */
	private void loadChannel() {
		ApplicationInfo appInfo;
		try {
			appInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			AppConfig.channel = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the activation parameters. The channel, device id and serial number go into the UUID
	 * helper, which supplies the md5 and type values. Version name and code, IMSI, OS release,
	 * model and a hash keyed on the channel are then added, and the map is posted with request
	 * code 1007. The appid sent is the channel string, not AppConfig.appId.
	 */
	private void activateUser() {
		HashMap params = new HashMap();
		UUID uuid = new UUID();
		String chn = AppConfig.channel;
		uuid.setChn(chn);
		String deviceId = IdentityUtils.getDeviceId(this);
		uuid.setDeviceid(deviceId);
		String serialno = IdentityUtils.getSerialNumber(this);
		uuid.setSn(serialno);
		// The three setters run first, so nativeCal receives the populated object.
		uuid.nativeCal(this, uuid);
		String md5 = uuid.getMD5();
		int type = uuid.getType();
		params.put("md5", md5);
		params.put("type", Integer.toString(type));
		String version = IdentityUtils.getVersionName(this);
		params.put("appversion", version);
		String appcode = Integer.toString(IdentityUtils.getVersionCode(this));
		params.put("appcode", appcode);
		String imsi = IdentityUtils.getImsi(this);
		params.put("imsi", imsi);
		String os = android.os.Build.VERSION.RELEASE;
		params.put("os", os);
		String phonetype = android.os.Build.MODEL;
		params.put("phonetype", phonetype);
		String appid = chn;
		params.put("appid", appid);
		params.put("serialno", serialno);
		params.put("deviceid", deviceId);
		params.put("hash", IdentityUtils.getHash(this, appid));
		RequestSender.getInstance().sendPost(this, "http://api.radio.example/api/user/activate",
				new ActivateCallback(this), 1007, params);
	}

	/**
	 * Looks up the tabs and header views. Tab clicks come back to onClick here, while the settings
	 * and now-playing views go to PlayerClickListener. Home starts selected to match the fragment
	 * that onCreate shows first.
	 */
	private void initViews() {
		homeTab = (LinearLayout) findViewById(R.id.ll_home);
		categoryTab = (LinearLayout) findViewById(R.id.ll_category);
		searchTab = (LinearLayout) findViewById(R.id.ll_search);
		hotPlayTab = (LinearLayout) findViewById(R.id.ll_hotplay);
		
		homeTab.setOnClickListener(this);
		categoryTab.setOnClickListener(this);
		searchTab.setOnClickListener(this);
		hotPlayTab.setOnClickListener(this);
		
		homeTab.setSelected(true);
		
		PlayerClickListener clickListener = new PlayerClickListener(this);
		
		settingLayout = (LinearLayout) findViewById(R.id.ll_tit_set);
		settingLayout.setOnClickListener(clickListener);
		playingLayout = (LinearLayout) findViewById(R.id.ll_common_playing_player);
		playingLayout.setOnClickListener(clickListener);
		playingIcon = (ImageView) findViewById(R.id.common_playing_player);
		playingIcon.setOnClickListener(clickListener);
		
		// Registers playHandler with the player manager so playback messages can update the icon.
		PlayerManager.getInstance().addHandler(playHandler, true);
	}
	
	/**
	 * Creates the fragment on first use, then shows it if it is already attached, or else adds it
	 * to the content container with a back-stack entry; it only queues work on the caller's
	 * transaction.
	 */
	private void showHomeFragment() {
		if (homeFragment == null) {
			homeFragment = new HomeFragment();
		}
		if (homeFragment.isAdded())
			fragmentTransaction.show(homeFragment);
		else {
			fragmentTransaction.add(R.id.fl_content, homeFragment);
			fragmentTransaction.addToBackStack(null);
		}
	}
	
	/**
	 * Same pattern as showHomeFragment, with a SettingFragment behind the category tab.
	 */
	private void showCategoryFragment() {
		if (categoryFragment == null) {
			categoryFragment = new SettingFragment();
		}
		if (categoryFragment.isAdded())
			fragmentTransaction.show(categoryFragment);
		else {
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.add(R.id.fl_content, categoryFragment);
		}
	}
	
	private void showSearchFragment() {
		if (searchFragment == null) {
			searchFragment = new SearchFragment();
		}
		if (searchFragment.isAdded()) {
			fragmentTransaction.show(searchFragment);
		} else {
			fragmentTransaction.add(R.id.fl_content, searchFragment);
			fragmentTransaction.addToBackStack(null);
		}
	}
	
	private void showHotPlayFragment() {
		if (hotPlayFragment == null) {
			hotPlayFragment = new HitShowFragment();
		}
		if (hotPlayFragment.isAdded())
			fragmentTransaction.show(hotPlayFragment);
		else {
			fragmentTransaction.add(R.id.fl_content, hotPlayFragment);
			fragmentTransaction.addToBackStack(null);
		}
	}
	
	/**
	 * The null check keeps onDestroy from unregistering a receiver that was never created.
	 */
	private void unregisterMsgReceiver() {
		if (msgReceiver != null) {
			unregisterReceiver(msgReceiver);
		}
	}
	
	/**
	 * Queries pending tasks, sets each one whose status is not "status_complete" to
	 * "status_pause", and saves every task back. Example: three tasks, one complete, end as two
	 * paused and one unchanged, and all three are saved.
	 */
	private void pauseDownloads() {
		CnrfmApplication app = (CnrfmApplication) getApplication();
		downloader = app.getDownloader();
		if (app == null) {
			return;
		}
		if (downloader == null) {
			return;
		}
		downloadTasks = downloader.queryPendingTasks(null, null, null);
		if (downloadTasks != null) {
			for (int i = 0; i < downloadTasks.size(); i++) {
				if (!((DownloadTask) downloadTasks.get(i)).getStatus().equals("status_complete")) {
					((DownloadTask) downloadTasks.get(i)).setStatus("status_pause");
				}
				downloader.saveTask((DownloadTask) downloadTasks.get(i));
			}
		}
	}

	/**
	 * Deselects all four tabs and queues a hide for every attached fragment, so the caller's show
	 * leaves only one visible; fragmentTransaction must already have been begun.
	 */
	private void resetTabs() {
		this.homeTab.setSelected(false);
		this.categoryTab.setSelected(false);
		this.searchTab.setSelected(false);
		this.hotPlayTab.setSelected(false);

		if (homeFragment != null && homeFragment.isAdded()) {
			fragmentTransaction.hide(homeFragment);
		}

		if (categoryFragment != null && categoryFragment.isAdded()) {
			fragmentTransaction.hide(categoryFragment);
		}

		if (searchFragment != null && searchFragment.isAdded()) {
			fragmentTransaction.hide(searchFragment);
		}
		
		if (hotPlayFragment != null && hotPlayFragment.isAdded()) {
			fragmentTransaction.hide(hotPlayFragment);
		}
	}

	/**
	 * Posts the album id held by CategoryRequestMoreDetailActivity to the order endpoint with a
	 * FlagCallback built on playHandler; PayCallback calls it after a successful payment.
	 */
	final void buyAlbum() {
		FlagCallback payCallback = new FlagCallback(playHandler);
		HashMap params = new HashMap();
		params.put("album_id", String.valueOf(CategoryRequestMoreDetailActivity.albumId));
		RequestSender.getInstance().sendPost(CnrfmApplication.getAppContext(),
				"http://api.radio.example/recommend/orderbuy", payCallback, 1041,
				params);
	}
	
	/**
	 * True when AppConstants.userId is a substring of "MainFragmentActivity"; onStart sets it to
	 * exactly that name, so this holds after onStart until another value is assigned.
	 */
	final boolean isPlayingActivity() {
		return "MainFragmentActivity".contains(AppConstants.userId);
	}
	
	/**
	 * Loads a fresh rotation animation each time and runs it with a linear interpolator so the
	 * icon spins at constant speed; stopPlayAnimation uses a non-null rotateAnimation to tell that
	 * one is running.
	 */
	final void startPlayAnimation() {
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_play);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		playingIcon.startAnimation(rotateAnimation);
	}
	
	final void stopPlayAnimation() {
		if (rotateAnimation != null) {
			playingIcon.clearAnimation();
			rotateAnimation.cancel();
			rotateAnimation = null;
		}
	}

	/**
	 * Begins a transaction, hides everything through resetTabs, selects and shows the clicked
	 * tab's fragment, then commits; an unknown id leaves all tabs deselected and all fragments
	 * hidden.
	 */
	@Override
	public void onClick(View v) {
		fragmentTransaction = fragmentManager.beginTransaction();
		resetTabs();
		switch (v.getId()) {
		case R.id.ll_home:
			homeTab.setSelected(true);
			showHomeFragment();
			break;
		case R.id.ll_category:
			categoryTab.setSelected(true);
			showCategoryFragment();
			break;
		case R.id.ll_search:
			searchTab.setSelected(true);
			showSearchFragment();
			break;
		case R.id.ll_hotplay:
			hotPlayTab.setSelected(true);
			showHotPlayFragment();
			break;
		default:
			break;
		}
		fragmentTransaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation lock and window features are set before setContentView, which Android
		// requires for window features.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		App.activityList.add(this);
		networkMonitor = new NetworkStateMonitor(this, networkErrorHandler);
		networkMonitor.register();
		initViews();
		// The first transaction shows home without resetTabs, since no fragment is attached yet.
		fragmentTransaction = fragmentManager.beginTransaction();
		showHomeFragment();
		fragmentTransaction.commit();
		// loadChannel must come before activateUser, which sends the channel.
		loadChannel();
		activateUser();
		pauseDownloads();
		// Listens for the app's custom broadcast action until onDestroy unregisters the receiver.
		msgReceiver = new MainMsgReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.branobex.edu.RECEIVER");
		registerReceiver(msgReceiver, filter);
		if (DeviceUtils.isNetworkAvailable(this))
			requestUpgrade();
	}
	
	@Override
	protected void onDestroy() {
		stopPlayAnimation();
		// Each destroy clears the "setting" preferences.
		SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
		preferences.edit().putLong("time", 0).commit();
		preferences.edit().clear().commit();
		unregisterMsgReceiver();
		networkMonitor.unregister();
		super.onDestroy();
	}
	
	/**
	 * The first back press shows a toast and posts message 2001 to ExitHandler with a 2000 ms
	 * delay. A second press inside that window pauses unfinished downloads as pauseDownloads does,
	 * clears the "setting" preferences, unregisters the network monitor, finishes and calls
	 * System.exit(0). Back is always consumed; other keys return false without reaching the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!exitPending) {
				exitPending = true;
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				exitHandler.sendEmptyMessageDelayed(2001, 2000);
			} else {
				CnrfmApplication app = (CnrfmApplication) getApplication();
				downloader = app.getDownloader();
				if (app != null && downloader != null) {
					downloadTasks = downloader.queryPendingTasks(null, null, null);
					if (downloadTasks != null) {
						for (int i = 0; i < downloadTasks.size(); i++) {
							if (!((DownloadTask) downloadTasks.get(i)).getStatus().equals("status_complete")) {
								((DownloadTask) downloadTasks.get(i)).setStatus("status_pause");
							}
							downloader.saveTask((DownloadTask) downloadTasks.get(i));
						}
					}
				}
				
				SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
				preferences.edit().putLong("time", 0).commit();
				preferences.edit().clear().commit();
				
				networkMonitor.unregister();
				finish();
				System.exit(0);
			}
			return true;
		}
		return false;
	}

	/**
	 * Reports the pause to the analytics agent.
	 */
	@Override
	public void onPause() {
		super.onPause();

		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	/**
	 * Reports the resume to the analytics agent.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	/**
	 * Restores the spinning icon on return while the player is active (not paused and status
	 * non-zero), and records this activity's name in AppConstants.userId, which isPlayingActivity
	 * checks.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		PlayerManager.getInstance();
		if (!PlayerManager.isPaused()
				&& PlayerManager.getInstance().getStatus() != 0) {
			playingIcon.setImageResource(R.drawable.playing_img);
			startPlayAnimation();
		}
		AppConstants.userId = "MainFragmentActivity";
	}
	
	/**
	 * Stops the animation while the activity is hidden; onStart restarts it if playback is still
	 * active.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		stopPlayAnimation();
	}
	
}
