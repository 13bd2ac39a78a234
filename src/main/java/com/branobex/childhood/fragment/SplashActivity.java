/*
 * Splash screen that moves on to MainFragmentActivity after splashDuration, or closes at once when
 * launched with the "exitflag" extra set. Normally the layout is shown, a click listener is set on
 * the start image, and jumpRunnable is posted on the handler with the 3000 ms delay. jumpToMain
 * starts the main screen and finishes this one.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

import com.privilin.app.entity.App;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.MainFragmentActivity;
import com.branobex.childhood.R;

public class SplashActivity extends Activity {
	// 开场界面消失的时间(3秒)
	private final int splashDuration = 3000;
	private ImageView startInputImage;
	private int counter = 3 + 1;
	Handler handler = new Handler();

	// 延时后跳转到主界面
	Runnable jumpRunnable = new SplashJumpRunnable(this);

	final void jumpToMain() {
		Intent intent = new Intent(this, MainFragmentActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack, so going back from the main screen
		// does not return here.
		SplashActivity.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.activityList.add(this);
		boolean exitFlag = getIntent().getBooleanExtra("exitflag", false);
		if (exitFlag) {// 退出时关闭开场页
			finish();
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			getWindow().requestFeature(Window.FEATURE_PROGRESS);
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			setContentView(R.layout.splash_activity);
			startInputImage = (ImageView) findViewById(R.id.start_input_img);
			startInputImage.setOnClickListener(new SplashClickListener(this));
			handler.postDelayed(jumpRunnable, splashDuration);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling the superclass, so the default key handling,
		// back included, does not run while the splash is shown.
		return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
