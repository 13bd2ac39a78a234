/*
 * Video player screen that shows one of two SurfaceViews and, once startPlayback gets a surface
 * holder, creates an AbsMediaPlayer and forwards each of its callbacks as a Message to
 * mMainHandler. mScaleMode holds the current layout mode. The aspect buttons, the fullscreen enter
 * and exit methods and resetPlayerState write it, and applyAspectRatio, applyAspectRatioImage and
 * updateSurfaceAspect read it to size the surface or image against the display. Vertical drags on
 * either surface change the music stream volume on the right half and window brightness on the
 * left, each showing a panel whose delayed hide message goes to mControlHandler. onCreate must run
 * initHandler, initViews and initTvInfo before any player callback or layout change, because those
 * fill the handler and view fields the other methods use.
 */
package com.branobex.childhood.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.privilin.app.entity.TvInfo;
import com.privilin.app.utils.CommonUtils;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.fm.widget.VerticalSeekBar;
import com.privilin.fm.widget.VerticalSeekBarListener;
import com.privilin.player.AbsMediaPlayer;
import com.privilin.player.AbsMediaPlayer.OnBufferingUpdateListener;
import com.privilin.player.AbsMediaPlayer.OnCompletionListener;
import com.privilin.player.AbsMediaPlayer.OnErrorListener;
import com.privilin.player.AbsMediaPlayer.OnInfoListener;
import com.privilin.player.AbsMediaPlayer.OnPreparedListener;
import com.privilin.player.AbsMediaPlayer.OnProgressUpdateListener;
import com.privilin.player.AbsMediaPlayer.OnVideoSizeChangedListener;
import com.privilin.player.DefMediaPlayer;
import com.privilin.player.VlcMediaPlayer;
import com.branobex.childhood.R;

import java.util.ArrayList;

/**
 * Implements the click, touch and seek-bar listeners for its own views and every AbsMediaPlayer
 * listener, so one instance receives both UI events and player events.
 */
public class VideoActivity extends Activity implements OnClickListener,
		OnTouchListener, OnSeekBarChangeListener,
		OnBufferingUpdateListener, OnCompletionListener, OnErrorListener,
		OnInfoListener, OnPreparedListener, OnProgressUpdateListener,
		OnVideoSizeChangedListener {

	/**
	 * Target of every player callback forwarded below; set in initHandler, which onCreate runs
	 * before any player exists.
	 */
	private Handler mMainHandler;
	private Animation mLoadingAnimation;
	private ImageView mLoadingImage;
	TextView mPositionText;
	SeekBar mProgressBar;
	TextView mLengthText;

	private ImageButton mToggleMessageButton;
	private ImageButton mSwitchAudioButton;
	private ImageButton mSwitchSubtitleButton;
	private ImageButton mPreviousButton;
	private ImageButton mNextButton;
	private ImageButton mAspectRatioButton;
	public ImageView mImageView;
	private TextView mOverlayInfo;

	private ImageView mAspectControlS;
	private ImageView mAspectControlT;
	private ImageView mAspect4Image;
	private ImageView mAspect16Image;
	private ImageView mAspect43Image;

	SurfaceHolder mDefHolder;
	SurfaceHolder mVlcHolder;

	// audio manager
	AudioManager mAudioManager;
	// max system volume
	int mMaxVolume;
	private SeekBar mBrightnessSeekBar;

	Handler mEventHandler;

	/**
	 * Static, so the value is shared by every instance of this activity in the process.
	 */
	public static boolean sActive = false;
	/**
	 * Set to true by the aspect/fullscreen toggle and back to false when a fullscreen exit runs.
	 */
	public static boolean sAspectChanged = false;
	public AbsMediaPlayer mMediaPlayer = null;
	public MediaPlayer mSystemPlayer = null;
	private com.b.a.b.c.IWXAPI mWxApi;

	public ArrayList mPlaylist = null;
	/**
	 * -1 means no playlist entry is selected; onCreate sets it to 0 after adding its single entry.
	 */
	public int mPlaylistIndex = -1;
	/**
	 * Gates seeking in onStopTrackingTouch; resetPlayerState clears it for each new player.
	 */
	boolean mPrepared = false;
	boolean mPlaying = false;
	boolean mHasSurface = false;
	/**
	 * -1 marks an unknown value; resetPlayerState restores these sentinels for each new player.
	 */
	int mSeekStartPosition = -1;
	/**
	 * Seeking needs a value above 0, so a stream whose duration is still -1 ignores seek-bar
	 * releases.
	 */
	int mDuration = -1;
	boolean mSeekable = true;
	/**
	 * Layout mode read by the sizing methods: 0 fits the video inside the screen, 1 fills width, 2
	 * fills height, 3 fits 4:3, 4 fits 16:9, 5 uses native size, 6 fills the window.
	 */
	public int mScaleMode = 0;
	/**
	 * Stays -1 until onVideoSizeChanged reports a positive size; updateSurfaceAspect does nothing
	 * until then.
	 */
	private int mVideoWidth = -1;
	private int mVideoHeight = -1;
	/**
	 * onVideoSizeChanged copies the video size into these, so the SAR factors in
	 * updateSurfaceAspect cancel out to 1.
	 */
	private int mSarHeight = -1;
	private int mSarWidth = -1;
	/**
	 * Both start at -1 and the code here never changes them, so their ratio in updateSurfaceAspect
	 * is -1 / -1 = 1.0.
	 */
	private int mAspectNum = -1;
	private int mAspectDen = -1;

	private int mRetryCount = 0;

	private int mBufferPercent = 0;

	private int mErrorCount = 0;

	private int mInfoCode = 0;

	FrameLayout mControlContainer;
	RelativeLayout mPlayerContainer;
	private LinearLayout mControlBarLayout;
	private LinearLayout mBackLayout;
	RelativeLayout mUpBgBar;
	public RelativeLayout mControlBar;
	public TvInfo mTvInfo;
	LinearLayout mChannelLayout;
	LinearLayout mNextLayout;
	public TextView mTitleText;
	LinearLayout mBrightnessPanel;
	LinearLayout mVolumePanel;
	ImageView mVolumeIcon;

	public SurfaceView mDefSurfaceView;
	public SurfaceView mVlcSurfaceView;
	public SurfaceView mSystemSurfaceView;

	private VerticalSeekBar mVolumeSeekBar;
	public LinearLayout mPreparingLayout;
	public RelativeLayout mLoadLayout;
	boolean mNormalScreen = true; // mark if is in normal screen
	boolean mShowBottomBar = true;
	boolean mShowTopBar = true;
	private int mPlayMode = 1;
	private boolean mAutoPlayPending = false;

	private boolean mBufferingDone = false;

	private boolean mLiveStream = false;

	// SDK level below which the VLC surface may be shown
	int mSdkThreshold = 100;

	/**
	 * Minimum CommonUtils.getDeviceLevel() value for which onCreate shows the VLC surface.
	 */
	final int mRequiredLevel = 7;

	/**
	 * Maps a vertical drag onto the music stream volume, scaled so a drag across the whole short
	 * screen side spans the full volume range.
	 */
	private void adjustVolume(float deltaY) {
		int screenH = mScreenSize;
		// Negated because raw Y grows downward, so dragging up raises the volume.
		deltaY = -deltaY;
		// Example: mScreenSize 1080, mMaxVolume 15, drag up 216 px gives 216 / 1080 * 15 = 3
		// steps; casting to int drops fractions, so drags under 72 px give 0.
		int volumeDelta = (int) (deltaY / screenH * mMaxVolume);
		// Offsets from mStartVolume, which ACTION_DOWN captured, so the result depends on total
		// drag distance rather than on how many MOVE events arrived; clamped to 0..mMaxVolume.
		int newVolume = (int) Math.min(
				Math.max(mStartVolume + volumeDelta, 0), mMaxVolume);
		// A zero step changes nothing and leaves mGestureConsumed false, so short wobbles still
		// count as taps on ACTION_UP.
		if (volumeDelta != 0) {
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume,
					0);
			mGestureConsumed = true;
			mVolumeSeekBar.setProgress(Math.round(newVolume));
			if (Math.round(newVolume) == 0) {
				mVolumeIcon.setImageResource(R.drawable.play_volume_icon_small_mute);
			} else {
				mVolumeIcon.setImageResource(R.drawable.play_volume_icon_small);
			}
			showVolumePanel(1000);
		}
	}

	/**
	 * Nudges the window's brightness override by the drag distance, clamped to 0.01..1.
	 */
	private void adjustBrightness(float deltaY) {
		// On the first adjustment the window override is seeded from the system setting, so the
		// change starts from the current screen brightness.
		if (mBrightnessCaptured) {
			readScreenBrightness();
		}
		mGestureConsumed = true;
		float brightnessDelta = 0.07f;
		deltaY = -deltaY;
		int screenH = mScreenSize;
		// Example: mScreenSize 1080 and a 540 px upward drag give 540 / 1080 * 0.07 = 0.035.
		// deltaY is measured from touch-down while lp.screenBrightness already holds earlier
		// moves, so each MOVE event adds the whole displacement again.
		brightnessDelta = deltaY / screenH * brightnessDelta;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = Math.min(
				Math.max(lp.screenBrightness + brightnessDelta, 0.01f), 1);
		getWindow().setAttributes(lp);
		// The seek bar uses the 0..255 scale set in initViews; brightness 0.5 gives
		// Math.round(127.5) = 128.
		mBrightnessSeekBar.setProgress(Math.round(lp.screenBrightness * 255));
		showBrightnessPanel(1000);
	}

	/**
	 * Set to true in initViews; when false, vertical drags anywhere adjust volume.
	 */
	private boolean mCanAdjustBrightness;

	final int getVisibleState() {
		return View.VISIBLE;
	}

	/**
	 * True once a drag has changed volume or brightness; onTouch returns it, so consuming
	 * ACTION_UP keeps the surface's click listener from firing after a gesture.
	 */
	private boolean mGestureConsumed;
	/**
	 * Toggled by taps (ACTION_UP without a gesture): one tap sets it, the next clears it.
	 */
	private boolean mHideControlsPending;
	/**
	 * Screen's shorter side in pixels, computed lazily on the first touch; 0 until then.
	 */
	private int mScreenSize;
	/**
	 * Touch-down position and volume captured on ACTION_DOWN; every MOVE delta is measured from
	 * them.
	 */
	private float mTouchStartY;
	private float mTouchStartX;
	private float mStartVolume;

	/**
	 * Wall-clock bounds of one player's life: startPlayback sets the start, releasePlayer sets the
	 * end and the difference.
	 */
	private long mPlayStartTime;
	private long mPlayEndTime;
	private long mElapsedTime;

	/**
	 * Message.what codes that the callback methods post to mMainHandler and the panel methods post
	 * to mControlHandler; they must stay distinct from each other.
	 */
	static final int MSG_BUFFER_UPDATE = 16385;
	static final int MSG_COMPLETION = 16386;
	static final int MSG_ERROR = 16387;
	static final int MSG_INFO = 16388;
	static final int MSG_PREPARED = 16389;
	static final int MSG_PROGRESS_UPDATE = 16390;
	static final int MSG_VIDEO_SIZE_CHANGED = 16391;
	static final int MSG_HIDE_BRIGHTNESS_PANEL = 16393;
	static final int MSG_HIDE_VOLUME_PANEL = 16400;

	/**
	 * True until readScreenBrightness runs once, so the system setting is read at most once per
	 * activity instance.
	 */
	private boolean mBrightnessCaptured = true;

	public final String mStateIdle = "0";
	public final String mStatePlaying = "2";
	public final String mStatePaused = "3";

	/**
	 * Each of these helper objects is built at construction with a reference to this activity,
	 * before onCreate fills any view field.
	 */
	public Handler mWorkHandler = new VideoHandler(this);

	Handler mControlHandler = new VideoOrientationHandler(this);

	final SensorEventListener mSensorListener = new VideoSensorListener(this);

	boolean mSensorEnabled = false;

	/**
	 * Listeners installed on the brightness and volume seek bars and on both surfaces' clicks in
	 * initViews.
	 */
	private SeekBar.OnSeekBarChangeListener mBrightnessListener = new BrightnessSeekListener(this);

	private VerticalSeekBarListener mVolumeListener = new VolumeSeekListener(this);

	private View.OnClickListener mSurfaceClickListener = new ControlsClickListener(this);

	/**
	 * Marks a control-hide request as pending; the argument does not affect the result.
	 */
	private void setPendingFlag(int value) {

		if (!mHideControlsPending) {
			mHideControlsPending = true;
		}
	}

	/**
	 * Clears the pending control-hide request, so alternate taps turn it on and off.
	 */
	private void clearPendingFlag() {

		if (mHideControlsPending) {
			mHideControlsPending = false;
		}
	}

	/**
	 * Reads the optional serialized TvInfo extra; channel, title and next views are looked up and
	 * wired only when it is present.
	 */
	private void initTvInfo(){
		mTvInfo = (TvInfo) getIntent().getSerializableExtra("tvInfo");
		// mControlContainer is assigned here rather than in initViews, and setFullWidth and
		// setFullLayoutSize need it, so this must run before any fullscreen change.
		mControlContainer = (FrameLayout) findViewById(R.id.player_control);
		mBackLayout = (LinearLayout) findViewById(R.id.player_back_layout);
		mBackLayout.setOnClickListener(this);
		// Without the extra, mChannelLayout, mTitleText and mNextLayout stay null.
		if (null != mTvInfo) {
			mChannelLayout = (LinearLayout) findViewById(R.id.player_channel_layout);
			mChannelLayout.setOnClickListener(this);
			mTitleText = (TextView) findViewById(R.id.tv_name);
			mTitleText.setText(mTvInfo.getCurrentplay());

			mNextLayout = (LinearLayout) findViewById(R.id.player_next_layout);
			mNextLayout.setOnClickListener(this);
		}
	}

	/**
	 * Window features are requested before setContentView, as the platform requires, and the
	 * screen is locked to landscape before the layout is inflated.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);  
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.video);
		mWxApi = com.b.a.b.c.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		mWxApi.registerApp("YOUR_WECHAT_APP_ID");
		mPlaylist = new ArrayList();
		// The one stream startPlayback plays; the surface callbacks read the current entry.
		mPlaylist.add("http://proxy.iptv.example/iptv//iptv_url/hunan/hundan_hunan_test.php?channel=2");
		mPlaylistIndex = 0;
		// Handler first, then views, so the loading animation and the surface choice below find
		// their fields filled.
		initHandler();
		initViews();
        mLoadLayout.setVisibility(View.VISIBLE);
        startLoadingAnimation();

		// Runs after initViews and before the surface choice.
		initTvInfo();
		
		// Build.VERSION.SDK is the API level as a string, hence the parse.
		int sdkInt = Integer.parseInt(Build.VERSION.SDK);
		int deviceLevel = CommonUtils.getDeviceLevel();
		// An SDK level at or above mSdkThreshold, or a device level under mRequiredLevel, selects
		// the default surface; otherwise the VLC surface is shown. Making a SurfaceView visible is
		// what lets its surface be created, so this picks which holder callback gets a surface.
		if (sdkInt >= mSdkThreshold || deviceLevel < mRequiredLevel) {
			showSurfaceView(null, false);
		} else {
			showSurfaceView(null, true);
		}
		// Created last, after the views and surface choice are set.
		mEventHandler = new VideoPlaybackHandler(this);
	}
	
	/**
	 * Starts a new DelayedStartThread on every call and returns the View.GONE constant to the
	 * caller.
	 */
	final int startBackgroundTask() {
		new DelayedStartThread(this).start();

		return View.GONE;
	}
	
	/**
	 * Cancels the animation started by startLoadingAnimation; mLoadingAnimation must already be
	 * set.
	 */
	@SuppressLint("NewApi")
	final void stopLoadingAnimation() {
		mLoadingAnimation.cancel();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Pauses the player when the activity leaves the screen; the player is not released here.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (mMediaPlayer != null) {
			mMediaPlayer.pause();
		}
	}
	
	/**
	 * Passes a 4 s delay, but the only effect is setting mHideControlsPending.
	 */
	private void startHideTimer() {
		int cancelDelay = 4000; // 4s

		setPendingFlag(cancelDelay);
	}

	/**
	 * Handles both surfaces' touches: vertical drags become volume or brightness changes, taps
	 * toggle the pending-hide flag.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// While a player exists but is not playing, every touch is consumed here, so neither
		// gestures nor the surface click listener run.
		if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
			return true;
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Uses the shorter side so a full-height drag in landscape maps to the full range.
		if (mScreenSize == 0) {
			mScreenSize = Math.min(dm.widthPixels, dm.heightPixels);
		}
		float deltaY = e.getRawY() - mTouchStartY;
		float deltaX = e.getRawX() - mTouchStartX;
		// Steepness of the drag from its start; a pure vertical drag (deltaX 0) gives Infinity,
		// which passes the > 2 test.
		float ratio = Math.abs(deltaY / deltaX);
		// convert deltaX to cm
		deltaX = deltaX / dm.xdpi * 2.54f;
		switch (e.getAction()) {
		// Records the gesture origin; returning false here lets the view keep the event stream for
		// its click handling.
		case MotionEvent.ACTION_DOWN: {
			mTouchStartY = e.getRawY();
			mStartVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mGestureConsumed = false;
			mTouchStartX = e.getRawX();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// Only drags more than twice as tall as wide count, so horizontal swipes change
			// nothing.
			if (ratio  > 2) {
				// Right half, or the whole screen when brightness is disabled, adjusts volume.
				// Example: width 1920 and a touch starting at x 1500 adjusts volume.
				if (!mCanAdjustBrightness || mTouchStartX > dm.widthPixels / 2) {
					adjustVolume(deltaY);
				}
				// Left half adjusts brightness; a touch starting exactly at width / 2 matches
				// neither branch and does nothing.
				if (mCanAdjustBrightness && (mTouchStartX < dm.widthPixels / 2)) {
					adjustBrightness(deltaY);
				}
			}

			break;
		}
		case MotionEvent.ACTION_UP: {
			// Only a touch that changed nothing counts as a tap and flips the pending flag.
			if (!mGestureConsumed) {
				if (!mHideControlsPending) {
					startHideTimer();
				} else {
					clearPendingFlag();
				}
			}
			break;
		}
		}

		// True after a gesture, which consumes the event so no click follows.
		return mGestureConsumed;
	}

	/**
	 * Shows the brightness panel in place of the volume panel and posts a delayed hide message to
	 * mControlHandler.
	 */
	private void showBrightnessPanel(int millsecond) {
		mVolumePanel.setVisibility(View.GONE);
		mBrightnessPanel.setVisibility(View.VISIBLE);
		// Dropping the queued hide first means repeated calls during a drag push the timeout back
		// instead of stacking several hides.
		mControlHandler.removeMessages(MSG_HIDE_BRIGHTNESS_PANEL);
		mControlHandler.sendEmptyMessageDelayed(MSG_HIDE_BRIGHTNESS_PANEL, millsecond);

	}

	/**
	 * Copies the system brightness (0..255) into the window override as a fraction, e.g. 153 gives
	 * 0.6.
	 */
	private void readScreenBrightness() {
		// Fallback used when the setting is missing: the lowest brightness the drag clamp allows.
		float brightness = 0.01f;
		try {
			brightness = Settings.System.getInt(this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)
					/ (float) 255;
		} catch (SettingNotFoundException e) {
			e.printStackTrace();
		}
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = brightness;
		getWindow().setAttributes(lp);
		// Prevents later adjustBrightness calls from re-reading the setting and discarding earlier
		// drag changes.
		mBrightnessCaptured = false;
	}
	
	/**
	 * Mirror of showBrightnessPanel for the volume panel with its own hide message.
	 */
	private void showVolumePanel(int millsecond) {
		mBrightnessPanel.setVisibility(View.GONE);
		mVolumePanel.setVisibility(View.VISIBLE);
		mControlHandler.removeMessages(MSG_HIDE_VOLUME_PANEL);
		mControlHandler.sendEmptyMessageDelayed(MSG_HIDE_VOLUME_PANEL, millsecond);

	}

	/**
	 * Fades the overlay only when it is visible, then hides it either way.
	 */
	final void hideOverlayInfo() {
		if (mOverlayInfo.getVisibility() == View.VISIBLE) {
			mOverlayInfo.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
		}
		mOverlayInfo.setVisibility(View.INVISIBLE);
	}

	/**
	 * Called from onCreate before initViews.
	 */
	protected void initHandler() {
		mMainHandler = new PlaybackStateHandler(this);
	}
	

	/**
	 * Switches to fullscreen for an AbsMediaPlayer: hides the control bar, sets FLAG_FULLSCREEN,
	 * applies the given orientation and sizes the surface with updateSurfaceAspect in mode 3 (fit
	 * 4:3). Does nothing when player is null.
	 */
	void enterFullScreenPlayer(int orientation, AbsMediaPlayer player) {

		if (player != null) {
			mControlBarLayout.setVisibility(View.GONE);
			mScaleMode = 3;
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			setRequestedOrientation(orientation);
			setFullLayoutSize();
			updateSurfaceAspect();
			mBackLayout.setVisibility(View.VISIBLE);
			mNormalScreen = false;
			mAspectRatioButton.setBackgroundResource(R.drawable.btn_aspect_ratio_small_screen);
		}

	}
	/**
	 * Compares exact class names, so only DefMediaPlayer itself matches, not a subclass; null
	 * gives false.
	 */
	static boolean isDefPlayer(Object obj) {
		return (obj != null) && obj.getClass().getName().compareTo(DefMediaPlayer.class.getName()) == 0;
	}
	/**
	 * Fullscreen for the still image, sized with applyAspectRatioImage in mode 4 (16:9).
	 */
	private void enterFullScreenImage(int orientation, ImageView imageView) {

		if (imageView != null) {
			mControlBarLayout.setVisibility(View.GONE);
			mScaleMode = 4;
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			setRequestedOrientation(orientation);
			setFullLayoutSize();
			applyAspectRatioImage(imageView, mScaleMode);
			mBackLayout.setVisibility(View.VISIBLE);
			mNormalScreen = false;
			mAspectRatioButton.setBackgroundResource(R.drawable.btn_aspect_ratio_small_screen);
		}
	}
	/**
	 * Fullscreen for a MediaPlayer, sized with applyAspectRatio in mode 4 (16:9).
	 */
	private void enterFullScreenSystem(int orientation, MediaPlayer player) {

		if (player != null) {
			mControlBarLayout.setVisibility(View.GONE);
			mScaleMode = 4;
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			setRequestedOrientation(orientation);
			setFullLayoutSize();
			// The surface is picked from mMediaPlayer's class; with mMediaPlayer null isDefPlayer
			// returns false and the VLC surface is chosen.
			applyAspectRatio(player.getVideoWidth(), player.getVideoHeight(),
					isDefPlayer(mMediaPlayer) ? mDefSurfaceView : mVlcSurfaceView, mScaleMode);
			mBackLayout.setVisibility(View.VISIBLE);
			mNormalScreen = false;
			mAspectRatioButton.setBackgroundResource(R.drawable.btn_aspect_ratio_small_screen);
		}

	}

	/**
	 * Leaves fullscreen, preferring mMediaPlayer over mSystemPlayer, resizing in mode 4 and
	 * restoring the control bar.
	 */
	void exitFullScreen(int orientation) {
		mNormalScreen = true;
		// When neither player exists only mNormalScreen changes; window flags, orientation and
		// bars stay as they were.
		if (mMediaPlayer != null) {
			mScaleMode = 4;
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			setRequestedOrientation(orientation);
			setFullWidth();
			applyAspectRatio(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight(),
					isDefPlayer(mMediaPlayer) ? mDefSurfaceView : mVlcSurfaceView, mScaleMode);
			mPlayerContainer.setVisibility(View.VISIBLE);
			mControlBarLayout.setVisibility(View.VISIBLE);
			mBackLayout.setVisibility(View.GONE);

			mAspectRatioButton.setBackgroundResource(R.drawable.btn_aspect_ratio_0);

			sAspectChanged = false;
		} else if (mSystemPlayer != null) {
			mScaleMode = 4;
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			setRequestedOrientation(orientation);
			setFullWidth();
			applyAspectRatio(mSystemPlayer.getVideoWidth(), mSystemPlayer.getVideoHeight(),
					mSystemSurfaceView, mScaleMode);
			mPlayerContainer.setVisibility(View.VISIBLE);
			mControlBarLayout.setVisibility(View.VISIBLE);
			mBackLayout.setVisibility(View.GONE);

			mAspectRatioButton.setBackgroundResource(R.drawable.btn_aspect_ratio_0);

			sAspectChanged = false;
		}
	}

	/**
	 * Image counterpart of exitFullScreen; acts only when mImageView is set.
	 */
	private void exitFullScreenImage(int orientation) {
		mNormalScreen = true;
		if (mImageView != null) {
			mScaleMode = 4;
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			setRequestedOrientation(orientation);
			setFullWidth();
			applyAspectRatioImage(mImageView, mScaleMode);
			mPlayerContainer.setVisibility(View.VISIBLE);
			mControlBarLayout.setVisibility(View.VISIBLE);
			mBackLayout.setVisibility(View.GONE);
			mAspectRatioButton.setBackgroundResource(R.drawable.btn_aspect_ratio_0);
			sAspectChanged = false;
		}
	}

	/**
	 * Changes only the width of mControlContainer's layout params; the height keeps its current
	 * value.
	 */
	private void setFullWidth() {
		ViewGroup.LayoutParams lp = mControlContainer.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
	}

	/**
	 * Sets both dimensions of mControlContainer's layout params to MATCH_PARENT.
	 */
	private void setFullLayoutSize() {

		ViewGroup.LayoutParams fl = mControlContainer.getLayoutParams();
		fl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		fl.height = ViewGroup.LayoutParams.MATCH_PARENT;

	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		if (mLoadingAnimation != null && mLoadingImage != null && mLoadingAnimation.hasStarted()) { // skip if animation not started.
			mLoadingImage.clearAnimation(); // stop animation
			mLoadingImage.startAnimation(mLoadingAnimation); // restart animation
		}
	}

	/**
	 * Finds and wires every control; this activity is the listener for most buttons and both
	 * surfaces' touches.
	 */
	protected void initViews() {

		mVlcSurfaceView = (SurfaceView) findViewById(R.id.player_surface_vlc);
		mVlcHolder = mVlcSurfaceView.getHolder();
		// Each surface gets its own holder callback class, so surface lifecycle events differ by
		// player type.
		mVlcHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

		mVlcHolder.addCallback(new SurfaceCallback(this));
		mVlcSurfaceView.setOnTouchListener(this);
		mVlcSurfaceView.setOnClickListener(mSurfaceClickListener);

		mDefSurfaceView = (SurfaceView) findViewById(R.id.player_surface_def);
		mDefSurfaceView.setOnTouchListener(this);
		mDefSurfaceView.setOnClickListener(mSurfaceClickListener);
		mDefHolder = mDefSurfaceView.getHolder();
		mDefHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
		mDefHolder.addCallback(new VideoSurfaceCallback(this));

		mPositionText = (TextView) findViewById(R.id.player_text_position);
		mProgressBar = (SeekBar) findViewById(R.id.player_seekbar_progress);
		mProgressBar.setOnSeekBarChangeListener(this);
		mLengthText = (TextView) findViewById(R.id.player_text_length);

		mToggleMessageButton = (ImageButton) findViewById(R.id.player_button_toggle_message);
		mToggleMessageButton.setOnClickListener(this);

		mSwitchAudioButton = (ImageButton) findViewById(R.id.player_button_switch_audio);
		mSwitchAudioButton.setOnClickListener(this);

		mSwitchSubtitleButton = (ImageButton) findViewById(R.id.player_button_switch_subtitle);
		mSwitchSubtitleButton.setOnClickListener(this);

		mPreviousButton = (ImageButton) findViewById(R.id.player_button_previous);
		mPreviousButton.setOnClickListener(this);

		mNextButton = (ImageButton) findViewById(R.id.player_button_next);
		mNextButton.setOnClickListener(this);

		mAspectRatioButton = (ImageButton) findViewById(R.id.player_button_switch_aspect_ratio);
		mAspectRatioButton.setOnClickListener(this);

		LinearLayout layout = (LinearLayout) findViewById(R.id.player_button_switch_aspect_ratio_layout);
		layout.setOnClickListener(this);

		mAspect4Image = (ImageView) findViewById(R.id.btn_aspect_ratio_4);
		mAspect16Image = (ImageView) findViewById(R.id.btn_aspect_ratio_16);
		mAspect43Image = (ImageView) findViewById(R.id.btn_aspect_ratio_4_3_full);
		mAspectControlS = (ImageView) findViewById(R.id.player_aspect_control_s);
		mAspectControlT = (ImageView) findViewById(R.id.player_aspect_control_t);
		mImageView = (ImageView) findViewById(R.id.player_image);

		mUpBgBar = (RelativeLayout) findViewById(R.id.player_bar_upbg);
		mAspect4Image.setOnClickListener(this);
		mAspect16Image.setOnClickListener(this);
		mAspect43Image.setOnClickListener(this);

		mControlBar = (RelativeLayout) findViewById(R.id.player_control_bar);
		mControlBarLayout = (LinearLayout) findViewById(R.id.player_control_bar_layout);
		mPlayerContainer = (RelativeLayout) findViewById(R.id.player_container);
		
		mLoadLayout = (RelativeLayout) findViewById(R.id.player_load);

		mPreparingLayout = (LinearLayout) findViewById(R.id.player_prepairing);
		mLoadingImage = (ImageView) findViewById(R.id.loading_pro);

		mOverlayInfo = (TextView) findViewById(R.id.player_overlay_info);

		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// Enables the left-half brightness gesture in onTouch.
		mCanAdjustBrightness = true;

		mBrightnessSeekBar = (SeekBar) findViewById(R.id.controller_brightness);
		// 255 matches the system brightness scale used in readScreenBrightness.
		mBrightnessSeekBar.setMax(255);
		mBrightnessSeekBar.setOnSeekBarChangeListener(mBrightnessListener);
		mBrightnessPanel = (LinearLayout) findViewById(R.id.controller_brightness_layout);
		mVolumePanel = (LinearLayout) findViewById(R.id.controller_volume_layout);

		mVolumeIcon = ((ImageView) findViewById(R.id.controller_volume_icon));
		mVolumeSeekBar = (VerticalSeekBar) findViewById(R.id.controller_volume);
		mVolumeSeekBar.setOnSeekBarChangeListener(mVolumeListener);
		// The bar's range equals the stream's volume steps, so progress is the volume index
		// directly.
		mVolumeSeekBar.setMax(mMaxVolume);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Restores per-player state before a new player is created in startPlayback.
	 */
	protected void resetPlayerState() {
		mPrepared = false;
		mPlaying = false;
		mSeekStartPosition = -1;
		mDuration = -1;
		mSeekable = true;

		// Landscape starts in mode 6 (fill the window), any other orientation in mode 0 (fit with
		// aspect).
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			mScaleMode = 6;
		} else {
			mScaleMode = 0;
		}

		mToggleMessageButton.setVisibility(View.GONE);

		mSwitchAudioButton.setVisibility(View.GONE);

		mSwitchSubtitleButton.setVisibility(View.GONE);

		// Previous and next are hidden for a one-entry playlist, which is what onCreate builds.
		mPreviousButton.setVisibility(mPlaylist.size() == 1 ? View.GONE : View.VISIBLE);
		CommonUtils.getDrawableId("btn_play_0");
		mNextButton.setVisibility(mPlaylist.size() == 1 ? View.GONE : View.VISIBLE);

		mAspectRatioButton.setVisibility(View.VISIBLE);

		// Looks the drawable up by name; the small-screen icon replaces it whenever fullscreen is
		// active.
		int id = CommonUtils.getDrawableId("btn_aspect_ratio_0");
		mAspectRatioButton.setBackgroundResource(id);
		if (!mNormalScreen) {
			mAspectRatioButton.setBackgroundResource(R.drawable.btn_aspect_ratio_small_screen);
		}
	}

	/**
	 * Loads a fresh animation on each call and binds it to mLoadingImage; onConfigurationChanged
	 * restarts it after a configuration change.
	 */
	public void startLoadingAnimation() {
		mLoadingAnimation = AnimationUtils.loadAnimation(this, R.anim.tip);
		// Linear interpolation keeps the spin at a constant speed instead of easing.
		LinearInterpolator lir = new LinearInterpolator();
		mLoadingAnimation.setInterpolator(lir);
		mLoadingImage.startAnimation(mLoadingAnimation);
		mLoadingAnimation.start();
	}

	/**
	 * Shows exactly one of the two surfaces, the hidden one as GONE; source is not read.
	 */
	public void showSurfaceView(String source, boolean useVlc) {
		mDefSurfaceView.setVisibility(useVlc ? View.GONE : View.VISIBLE);
		mVlcSurfaceView.setVisibility(useVlc ? View.VISIBLE : View.GONE);
	}

	/**
	 * Builds and prepares a player for holder; a null holder does nothing.
	 */
	protected void startPlayback(boolean defaultPlayer, String startingSource, SurfaceHolder holder) {
		if (holder != null) {
			DeviceUtils.showNetworkErrorDialog(VideoActivity.this);
		    resetPlayerState();
			// The flag chooses the player implementation; the fields above were reset first so the
			// new player's events start from clean state.
			mMediaPlayer = AbsMediaPlayer.getMediaPlayer(defaultPlayer);
			// All seven listeners are registered before prepareAsync so no early event is missed.
			mMediaPlayer.setOnBufferingUpdateListener(this);
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnErrorListener(this);
			mMediaPlayer.setOnInfoListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnProgressUpdateListener(this);
			mMediaPlayer.setOnVideoSizeChangedListener(this);
			// reset, then display, then data source, then prepare: the display is attached before
			// the source is set.
			mMediaPlayer.reset();
			mMediaPlayer.setDisplay(holder, this);
			// A null source falls back to the same fixed stream that onCreate puts in the
			// playlist.
			if (startingSource != null) {
				mMediaPlayer.setDataSource(startingSource);
			} else {
				mMediaPlayer.setDataSource("http://proxy.iptv.example/iptv/"
						+ "/iptv_url/hunan/hundan_hunan_test.php?channel=2");
			}
			// Asynchronous: the result arrives later through onPrepared as MSG_PREPARED.
			mMediaPlayer.prepareAsync();

			// Start of the playback interval that releasePlayer closes.
			mPlayStartTime = System.currentTimeMillis();
		}
	}

	/**
	 * Releases the current player and nulls the field, so a second call does nothing; the argument
	 * does not affect the result.
	 */
	protected void releasePlayer(boolean fromSurfaceDestroy) {
        if (mMediaPlayer != null) {
            // The default player's timer is stopped and playback halted before release; the other
            // implementation has its display detached first.
            if (isDefPlayer(mMediaPlayer)) {
            	((DefMediaPlayer)mMediaPlayer).stopTimer();
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            } else {
                mMediaPlayer.setDisplay(null, null);
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            // Elapsed time covers the span from startPlayback to this release, in milliseconds.
            mPlayEndTime = System.currentTimeMillis();
            mElapsedTime = mPlayEndTime - mPlayStartTime;
        }
    }



	/**
	 * mPlaying becomes true only if the player reports playing right after start; it is never
	 * cleared here.
	 */
	protected void resumePlayback() {
		if (mMediaPlayer != null) {
			mMediaPlayer.start();
			if (mMediaPlayer.isPlaying()) {
				mPlaying = true;
			}
		}
	}

	/**
	 * Sizes sfv for a w x h video: the buffer is fixed at the video size while layout params pick
	 * the on-screen size from the mode.
	 */
	protected void applyAspectRatio(int w, int h, SurfaceView sfv, int aspect) {
		// Unknown or non-positive sizes leave the view untouched.
		if (w <= 0 || h <= 0) {
			return;
		}
		// Surface buffer keeps the video's pixel size; only the view's layout size is scaled.
		sfv.getHolder().setFixedSize(w, h);
		int sw = getWindowManager().getDefaultDisplay().getWidth();
		int sh = getWindowManager().getDefaultDisplay().getHeight();
		// Target ratio defaults to the video's own; case 9 keeps that, 3 and 8 use 4:3, 4 uses
		// 16:9, 7 uses 16:10, and -1 means no ratio so the window or native size is used as is.
		int sarNum = w, sarDen = h;
		switch (aspect) {
		case 3: {
			sarNum = 4;
			sarDen = 3;
			break;
		}
		case 4: {
			sarNum = 16;
			sarDen = 9;
			break;
		}
		case 5: {
			// original video size
			sw = w;
			sh = h;
			sarNum = -1;
			sarDen = -1;
			break;
		}
		case 6: {
			sarNum = -1;
			sarDen = -1;
			break;
		}
		case 7: {
			sarNum = 16;
			sarDen = 10;
			break;
		}
		case 8: {
			sarNum = 4;
			sarDen = 3;
			break;
		}
		case 9: {
			// keep the video's own ratio
			break;
		}
		default: {
			sarNum = -1;
			sarDen = -1;
			break;
		}
		}

		// Fits the ratio inside the display by shrinking one side. Example: display 1920 x 1080
		// (sa 1.78) in mode 3 (va 1.33) gives sw = 1080 * 4 / 3 = 1440, so 1440 x 1080.
		if (sarNum > 0 && sarDen > 0) {
			double sa = (double) sw / sh;
			double va = (double) sarNum / sarDen;
			// Mode 8 always derives the height from the full width, e.g. 1920 * 3 / 4 = 1440, even
			// if that exceeds the display height.
			if (aspect == 8) {
				sh = sw * sarDen / sarNum;
			} else if (sa > va) { // resize w only
				sw = sh * sarNum / sarDen;
			} else { // resize h only
				sh = sw * sarDen / sarNum;
			}
		}
		// Applies the computed size and requests a redraw.
		ViewGroup.LayoutParams lp = sfv.getLayoutParams();
		lp.width = sw;
		lp.height = sh;
		sfv.setLayoutParams(lp);
		sfv.invalidate();
	}

	/**
	 * Same sizing rules as applyAspectRatio, but the source ratio comes from the ImageView's
	 * current size, and no buffer size is set.
	 */
	protected void applyAspectRatioImage(ImageView sfv, int aspect) {
		// Before the view is laid out its size is 0, so the call returns without changes.
		int w = sfv.getWidth();
		int h = sfv.getHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		int sw = getWindowManager().getDefaultDisplay().getWidth();
		int sh = getWindowManager().getDefaultDisplay().getHeight();
		int sarNum = w, sarDen = h;
		switch (aspect) {
		case 3: {
			sarNum = 4;
			sarDen = 3;
			break;
		}
		case 4: {
			sarNum = 16;
			sarDen = 9;
			break;
		}
		case 5: {
			// original view size
			sw = w;
			sh = h;
			sarNum = -1;
			sarDen = -1;
			break;
		}
		case 6: {
			sarNum = -1;
			sarDen = -1;
			break;
		}
		case 7: {
			sarNum = 16;
			sarDen = 10;
			break;
		}
		case 8: {
			sarNum = 4;
			sarDen = 3;
			break;
		}
		case 9: {
			// keep the view's own ratio
			break;
		}
		default: {
			sarNum = -1;
			sarDen = -1;
			break;
		}
		}

		if (sarNum > 0 && sarDen > 0) {
			double sa = (double) sw / sh;
			double va = (double) sarNum / sarDen;
			if (aspect == 8) {
				sh = sw * sarDen / sarNum;
			} else if (sa > va) { // resize w only
				sw = sh * sarNum / sarDen;
			} else { // resize h only
				sh = sw * sarDen / sarNum;
			}
		}
		ViewGroup.LayoutParams lp = sfv.getLayoutParams();
		lp.width = sw;
		lp.height = sh;
		sfv.setLayoutParams(lp);
		sfv.invalidate();
	}

	/**
	 * Sizes the active player's surface from the stored video size and mScaleMode.
	 */
	protected void updateSurfaceAspect() {
		// Returns until onVideoSizeChanged has stored a positive size.
		if (mVideoWidth <= 0 || mVideoHeight <= 0) {
			return;
		}
		// Default player uses mDefSurfaceView; any other player, including none, uses
		// mVlcSurfaceView.
		SurfaceView sfv = isDefPlayer(mMediaPlayer) ? mDefSurfaceView : mVlcSurfaceView;
		sfv.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
		int sw = getWindowManager().getDefaultDisplay().getWidth();
		int sh = getWindowManager().getDefaultDisplay().getHeight();
		// Starts from the full display; the mode cases shrink one side.
		double w = sw, h = sh;
		if ((w * h) == 0 || (mVideoWidth * mVideoHeight) == 0) {
			return;
		}
		// va is the video's display ratio: with the SAR fields equal to the video size and aspect
		// 1.0 it is simply width / height.
		double aspect = (double) mAspectNum / mAspectDen;
		double sarW = mSarWidth * aspect;
		double va = sarW / mSarHeight;
		double sa = w / h;
		Log.e("player", "aspect ratio " + aspect + " " + sarW + " " + va + " " + sa);
		// Example for mode 0: display 1920 x 1080 (sa 1.78) and video 640 x 480 (va 1.33); sa >
		// va, so w = 1080 * 1.33 = 1440, giving 1440 x 1080.
		switch (mScaleMode) {
		case 0: {
			if (sa < va) {
				h = w / va;
			} else {
				w = h * va;
			}
			break;
		}
		// Mode 1 keeps the full width and derives the height; mode 2 keeps the full height and
		// derives the width.
		case 1: {
			h = w / va;
			break;
		}
		case 2: {
			w = h * va;
			break;
		}
		case 3: {
			if (sa < 4.0 / 3) {
				h = w / (4.0 / 3);
			} else {
				w = h * (4.0 / 3);
			}
			break;
		}
		case 4: {
			if (sa < 16.0 / 9) {
				h = w / (16.0 / 9);
			} else {
				w = h * (16.0 / 9);
			}
			break;
		}
		// Mode 5 uses the video's own size.
		case 5: {
			h = mSarHeight;
			w = sarW;
			break;
		}
		// Any other mode, including 6, leaves the full display size.
		default:
			break;
		}

		// With mSarWidth equal to mVideoWidth the factors cancel, so the layout width is just
		// ceil(w); same for height.
		ViewGroup.LayoutParams lp = sfv.getLayoutParams();
		lp.width = (int) Math.ceil(w * mVideoWidth / mSarWidth);
		lp.height = (int) Math.ceil(h * mVideoHeight / mSarHeight);
		sfv.setLayoutParams(lp);
		sfv.invalidate();
	}

	/**
	 * This and the other player callbacks only pack their arguments into a Message for
	 * mMainHandler, so handling happens on that handler's thread rather than whichever thread the
	 * player calls back on.
	 */
	@Override
	public void onBufferingUpdate(AbsMediaPlayer mp, int percent) {
		Message msg = new Message();
		msg.obj = mp;
		msg.what = MSG_BUFFER_UPDATE;
		msg.arg1 = percent;
		mMainHandler.sendMessage(msg);
	}

	/**
	 * Aspect buttons cycle through one visible image at a time: the 4 image sets mode 3 and shows
	 * 16, the 16 image sets mode 4 and shows the 4:3-full image, which sets mode 6 and shows 4
	 * again.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back layout shares this case, so it sets mode 3 rather than leaving fullscreen.
		case R.id.btn_aspect_ratio_4:
		case R.id.player_back_layout: {
			mScaleMode = 3;
			mAspect4Image.setVisibility(View.INVISIBLE);
			mAspect16Image.setVisibility(View.VISIBLE);
			mAspect43Image.setVisibility(View.INVISIBLE);
			if (mMediaPlayer != null) {
				updateSurfaceAspect();
			}
			
			break;
		}	
		// Toggles fullscreen based on the requested orientation: landscape leaves to portrait,
		// anything else enters landscape.
		case R.id.player_button_switch_aspect_ratio_layout:
		case R.id.player_button_switch_aspect_ratio: {
			// The enter and exit calls below overwrite mScaleMode when they act, so 6 only remains
			// if none of them does.
			mScaleMode = 6;
			sAspectChanged = true;
			// When the image is not shown, both the player and image exit paths run.
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				if (mImageView.getVisibility() == View.VISIBLE)
					exitFullScreenImage(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				else {
					exitFullScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					exitFullScreenImage(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

				}
				mShowBottomBar = false;
				mAspectControlS.setVisibility(View.INVISIBLE);
				mAspectControlT.setVisibility(View.INVISIBLE);
				mUpBgBar.setVisibility(View.INVISIBLE);
				mAspect4Image.setVisibility(View.INVISIBLE);

			} else {
				// Enter priority is system player, then AbsMediaPlayer, then the image if visible.
				if (mSystemPlayer != null) {
					enterFullScreenSystem(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mSystemPlayer);
					mUpBgBar.setVisibility(View.INVISIBLE);
				} else if (mMediaPlayer != null) {
					enterFullScreenPlayer(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mMediaPlayer);
					mUpBgBar.setVisibility(View.VISIBLE);
				} else {
					if (mImageView.getVisibility() == View.VISIBLE) {
						enterFullScreenImage(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mImageView);
					}
				}
				mAspectControlT.setVisibility(View.VISIBLE);
				mAspectControlS.setVisibility(View.VISIBLE);
				mAspect16Image.setVisibility(View.VISIBLE);

			}
			break;
		}
		// Mode 6 lands in updateSurfaceAspect's default case, filling the display.
		case R.id.btn_aspect_ratio_4_3_full:
			mScaleMode = 6;
			mAspect4Image.setVisibility(View.VISIBLE);
			mAspect16Image.setVisibility(View.INVISIBLE);
			mAspect43Image.setVisibility(View.INVISIBLE);
			if (mMediaPlayer != null) {
				updateSurfaceAspect();
			}

			break;
		// Mode 4 fits a 16:9 box inside the display.
		case R.id.btn_aspect_ratio_16:
			mScaleMode = 4;
			mAspect4Image.setVisibility(View.INVISIBLE);
			mAspect16Image.setVisibility(View.INVISIBLE);
			mAspect43Image.setVisibility(View.VISIBLE);
			if (mMediaPlayer != null) {
				updateSurfaceAspect();
			}

			break;
		default:
			break;
		}
		
	}

	/**
	 * Posts completion to mMainHandler.
	 */
	@Override
	public void onCompletion(AbsMediaPlayer mp) {
		Message msg = new Message();
		msg.obj = mp;
		msg.what = MSG_COMPLETION;
		mMainHandler.sendMessage(msg);
	}

	/**
	 * Forwards the error code and extra in arg1 and arg2.
	 */
	@Override
	public boolean onError(AbsMediaPlayer mp, int receivedError, int extra) {
		Message msg = new Message();
		msg.obj = mp;
		msg.what = MSG_ERROR;
		msg.arg1 = receivedError;
		msg.arg2 = extra;
		mMainHandler.sendMessage(msg);
		// Returns true for every error after posting it.
		return true;
	}

	/**
	 * Forwards info code and extra; always reports the info as handled.
	 */
	@Override
	public boolean onInfo(AbsMediaPlayer mp, int info, int extra) {
		Message msg = new Message();
		msg.obj = mp;
		msg.what = MSG_INFO;
		msg.arg1 = info;
		msg.arg2 = extra;
		mMainHandler.sendMessage(msg);
		return true;
	}

	/**
	 * Posts the prepared event; mPrepared is not set here.
	 */
	@Override
	public void onPrepared(AbsMediaPlayer mp) {
		Message msg = new Message();
		msg.obj = mp;
		msg.what = MSG_PREPARED;
		mMainHandler.sendMessage(msg);
	}

	/**
	 * Left empty: seeking happens only when the user releases the bar.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	/**
	 * Forwards current position and total in arg1 and arg2.
	 */
	@Override
	public void onProgressUpdate(AbsMediaPlayer mp, int current, int total) {
		Message msg = new Message();
		msg.obj = mp;
		msg.what = MSG_PROGRESS_UPDATE;
		msg.arg1 = current;
		msg.arg2 = total;
		mMainHandler.sendMessage(msg);
	}

	/**
	 * Ignores non-positive sizes and repeats of the stored size, so MSG_VIDEO_SIZE_CHANGED is
	 * posted only on a real change.
	 */
	@Override
	public void onVideoSizeChanged(AbsMediaPlayer mp, int width, int height) {
		if (width > 0 && height > 0 && (mVideoWidth != width || mVideoHeight != height)) {
			mVideoWidth = width;
			mVideoHeight = height;
			// SAR fields get the same values, which makes the SAR factors in updateSurfaceAspect
			// cancel out.
			mSarWidth = width;
			mSarHeight = height;

			Message msg = new Message();
			msg.obj = mp;
			msg.what = MSG_VIDEO_SIZE_CHANGED;
			mMainHandler.sendMessage(msg);
		}
	}

	/**
	 * Pairs with the analytics resume call in onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Seeks when the user releases the progress bar, only for a prepared, seekable stream of known
	 * length.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mPrepared) {
			switch (seekBar.getId()) {
			case R.id.player_seekbar_progress: {
				if (mSeekable && mDuration > 0) {
					// Progress goes to seekTo unchanged, so the bar's range has to be in the same
					// units as the player's position.
					int p = seekBar.getProgress();
					if (mMediaPlayer != null) {
						mMediaPlayer.seekTo(p);
					}
				}
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Exact class-name match like isDefPlayer, but it calls getClass on obj directly, so callers
	 * must pass a non-null object.
	 */
	static boolean isVlcPlayer(Object obj) {
		return obj.getClass().getName().compareTo(VlcMediaPlayer.class.getName()) == 0;
	}

	/**
	 * Re-applies the layout for the current orientation each time the activity returns to the
	 * foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mPlayerContainer != null) {
			// Landscape hides the player container and control bar and stretches the control
			// container to fill the window.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mPlayerContainer.setVisibility(View.GONE);
				mControlBarLayout.setVisibility(View.GONE);
				setFullLayoutSize();
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mPlayerContainer.setVisibility(View.VISIBLE);
				mControlBarLayout.setVisibility(mNormalScreen == true ? View.VISIBLE : View.GONE);
			}
		}
		// Pairs with the analytics pause call in onPause.
		com.umeng.analytics.MobclickAgent.onResume(this);
		
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
