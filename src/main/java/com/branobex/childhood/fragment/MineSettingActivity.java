/*
 * Settings screen that opens the about, feedback, favourites and download screens, checks for an
 * app upgrade, and manages a sleep timer with three fixed choices. A chosen timer length is stored
 * in milliseconds in the "setting" preferences under "time". TimerService is started and stopped
 * from here and reads that same key, so the value must be committed before the service starts. The
 * three optionNSelected flags track which choice is highlighted. Tapping the highlighted choice
 * again clears it, stores 0 and stops the service. On creation the saved time, and the
 * "operatorChange" flag from the "network" preferences, are read back into the views.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privilin.app.entity.App;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.fm.listener.VersionCheckCallback;
import com.privilin.fm.widget.SlipButton;
import com.umeng.analytics.MobclickAgent;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.HashMap;

public class MineSettingActivity extends Activity implements View.OnClickListener {
	// 返回
	private LinearLayout backLayout;
	// 意见反馈
	private RelativeLayout feedbackLayout;
	// 版本更新
	private RelativeLayout updateLayout;
	// 关于
	private RelativeLayout aboutLayout;
	// 下载管理
	private RelativeLayout downloadLayout;
	// 关闭定时
	private LinearLayout timeLayout;
	private TextView time1View;
	private TextView time2View;
	private TextView time3View;
	private TextView showTimeView;
	// 已收藏
	private RelativeLayout favLayout;
	// 定时关闭功能
	private boolean option1Selected = false;
	private boolean option2Selected = false;
	private boolean option3Selected = false;
	// 定时关闭选择的分钟
	private int selectedMinutes;
	// 定时关闭选择的秒
	private int selectedSeconds;
	// SharedPreferences变量，保存用户选择的定时关闭时间
	SharedPreferences settingPrefs;
	SharedPreferences.Editor settingEditor;
	// 网络设置
	SharedPreferences networkPrefs;
	SharedPreferences.Editor networkEditor;

	/**
	 * Text colours for the highlighted and normal timer choices; initViews loads them before
	 * loadSettings uses them.
	 */
	int selectedColor;
	int normalColor;
	/**
	 * Chosen timer length in milliseconds, or 0 when no timer is set; this is the value written to
	 * the "time" key.
	 */
	long timerMillis;
	private boolean timerShown = false;

	boolean active = true;
	Intent launchIntent;

    private SlipButton operatorSwitch;
    /**
     * Mirror of the "operatorChange" preference shown by operatorSwitch; toggles go through
     * SettingSwitchListener.
     */
    boolean operatorChanged;
	// 读取保存到SettingPreference里面的定时关闭参数
	private void loadSettings() {
		settingPrefs = getSharedPreferences("setting", Context.MODE_PRIVATE);
		settingEditor = settingPrefs.edit();

		timerMillis = settingPrefs.getLong("time", 0);
		if (timerMillis != 0) {
			// Splits the stored milliseconds back into minutes and seconds. Example: 1,800,000
			// gives 30 minutes and 0 seconds and matches the 30-minute case. A value such as
			// 2,700,000 (45 minutes) matches no case, so no choice is highlighted, but the time is
			// still shown.
			selectedMinutes = (int) (timerMillis / 60 / 1000);
			selectedSeconds = (int) (timerMillis / 1000 % 60);
			switch (selectedMinutes) {
			case 15:
				option1Selected = true;
				time1View.setTextColor(selectedColor);
				time1View.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				time2View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time3View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				break;
			case 30:
				option2Selected = true;
				time2View.setTextColor(selectedColor);
				time1View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time2View.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				time3View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				break;
			case 60:
				option3Selected = true;
				time3View.setTextColor(selectedColor);
				time1View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time2View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time3View.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				break;
			default:
				break;
			}
			// Seconds are not zero-padded here, so 30 minutes shows as "30:0", while a click
			// writes "30:00".
			showTimeView.setText(selectedMinutes + ":" + selectedSeconds);
			timerShown = true;
			timeLayout.setVisibility(View.VISIBLE);
		}

		// Reads networkPrefs, which onCreate must assign before calling this method.
		operatorChanged = networkPrefs.getBoolean("operatorChange", false);
		operatorSwitch.setChecked(operatorChanged);

	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.ll_set_back);
		feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
		updateLayout = (RelativeLayout) findViewById(R.id.rl_update);
		aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
		downloadLayout = (RelativeLayout) findViewById(R.id.rl_download);

		favLayout = (RelativeLayout) findViewById(R.id.rl_fav);

		timeLayout = (LinearLayout) findViewById(R.id.set_time);
		time1View = (TextView) findViewById(R.id.time1);
		time2View = (TextView) findViewById(R.id.time2);
		time3View = (TextView) findViewById(R.id.time3);
		showTimeView = (TextView) findViewById(R.id.show_time);

        operatorSwitch = (SlipButton) findViewById(R.id.operator_img);

		time1View.setOnClickListener(this);
		time2View.setOnClickListener(this);
		time3View.setOnClickListener(this);
		selectedColor = getResources().getColor(R.color.common_red_bg);
		normalColor = getResources().getColor(R.color.common_black_text_color);

		aboutLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		downloadLayout.setOnClickListener(this);
		favLayout.setOnClickListener(this);

        // The switch listener receives this activity; what a toggle writes is decided in
        // SettingSwitchListener.
        operatorSwitch.setOnToggleListener(new SettingSwitchListener(this));
	}

	/**
	 * 检查更新
	 */
	private void checkUpgrade() {
		HashMap parameters = new HashMap();
		// The only request parameter is this app's package name; the response is handled by
		// VersionCheckCallback.
		parameters.put("package", this.getPackageName());
		VersionCheckCallback callback = new VersionCheckCallback(this, true);
		RequestSender.getInstance().sendPost(getApplicationContext(), "http://api.radio.example/recommend/upgrade", callback, 1013, parameters);
	}
	/*
	 * 定时关闭服务
	 */
    private void startTimer(){
        // Any running instance is stopped before the new start request is sent; both helpers use
        // the application context rather than this activity.
        stopTimer();
        Context context = CnrfmApplication.getAppContext();
    	Intent intent = new Intent(context, TimerService.class);
    	context.startService(intent);
    }
    private void stopTimer() {
        Context context = CnrfmApplication.getAppContext();
    	Intent intent = new Intent(context, TimerService.class);
    	context.stopService(intent);
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_set_back: // 返回
			active = false;
			finish();
			break;
		case R.id.rl_about: // 关于
			launchIntent = new Intent(MineSettingActivity.this, AboutActivity.class);
			startActivity(launchIntent);
			break;
		case R.id.rl_feedback: // 意见反馈
			launchIntent = new Intent(MineSettingActivity.this, FeedbackActivity.class);
			startActivity(launchIntent);
			break;
		case R.id.rl_update: // 检查更新
			// Without a network no request is sent, and a toast asks the user to check the
			// connection.
			if (!DeviceUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, "当前网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
			} else {
				checkUpgrade();
			}
			break;
		case R.id.rl_fav: // 已收藏
			launchIntent = new Intent(MineSettingActivity.this, FavActivity.class);
			startActivity(launchIntent);
			break;

            case R.id.rl_download: // 下载管理
                launchIntent = new Intent(MineSettingActivity.this, DownloadActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.time1:
                selectedMinutes = 15;
                selectedSeconds = 0;
                // 15 * 60 * 1000 = 900,000 ms; even the largest choice, 60 minutes, is 3,600,000,
                // well within int range before widening to long.
                timerMillis = selectedMinutes * 60 * 1000;
                showTimeView.setText(selectedMinutes + ":00");
                // Committed before startTimer, so TimerService, which reads "time" from the same
                // preferences in onStart, sees the new length.
                settingEditor.putLong("time", timerMillis);
                settingEditor.commit();
                // If not yet highlighted, this choice is highlighted, the other two are reset, the
                // service is started and their flags are cleared. If already highlighted, it is
                // unhighlighted, timerMillis becomes 0, the time display is hidden and the service
                // is stopped; the write after the switch stores that 0.
                if (!option1Selected) {
                    time1View.setTextColor(selectedColor);
                    time1View.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
                    time2View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    time3View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    time2View.setTextColor(normalColor);
                    time3View.setTextColor(normalColor);

                    startTimer();
                    option2Selected = option3Selected = false;
                } else {
                    time1View.setTextColor(normalColor);
                    time1View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    timerMillis = 0;
                    timeLayout.setVisibility(View.GONE);

                    stopTimer();
                }
                // Toggled after the branch, so the flag ends true when the choice was just
                // selected and false when it was cleared.
                option1Selected = option1Selected ? false : true;
                break;
            // Same steps as the 15-minute choice, with 30 minutes (1,800,000 ms).
            case R.id.time2:
                selectedMinutes = 30;
                selectedSeconds = 0;
                timerMillis = selectedMinutes * 60 * 1000;
                showTimeView.setText(selectedMinutes + ":00");
                settingEditor.putLong("time", timerMillis);
                settingEditor.commit();
                if (!option2Selected) {
                    time2View.setTextColor(selectedColor);
                    time2View.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
                    time1View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    time3View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    time1View.setTextColor(normalColor);
                    time3View.setTextColor(normalColor);

                    startTimer();
                    option1Selected = option3Selected = false;
                } else {
                    time2View.setTextColor(normalColor);
                    time2View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    timerMillis = 0;
                    timeLayout.setVisibility(View.GONE);

                    stopTimer();
                }
                option2Selected = option2Selected ? false : true;
                break;
            // Same steps again, with 60 minutes (3,600,000 ms).
            case R.id.time3:
                selectedMinutes = 60;
                selectedSeconds = 0;
                timerMillis = selectedMinutes * 60 * 1000;
                showTimeView.setText(selectedMinutes + ":00");
                settingEditor.putLong("time", timerMillis);
                settingEditor.commit();
                if (!option3Selected) {
                    time3View.setTextColor(selectedColor);
                    time3View.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
                    time1View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    time2View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    time1View.setTextColor(normalColor);
                    time2View.setTextColor(normalColor);

                    startTimer();
                    option1Selected = option2Selected = false;
                } else {
                    time3View.setTextColor(normalColor);
                    time3View.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
                    timerMillis = 0;
                    timeLayout.setVisibility(View.GONE);

                    stopTimer();
                }
                option3Selected = option3Selected ? false : true;

                break;

		default:
			break;
		}
		// Runs after every click, so a cleared choice overwrites the value committed in its case
		// with 0; other clicks rewrite the current value unchanged.
		settingEditor.putLong("time", timerMillis);
		settingEditor.commit();  		
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Adds this activity to the shared App.activityList before the layout is set.
        App.activityList.add(this);
        setContentView(R.layout.setting_activity);
        // networkPrefs must exist before loadSettings reads the operator flag. initViews must run
        // before loadSettings, which writes to the views and uses the colours.
        networkPrefs = getSharedPreferences("network", Context.MODE_PRIVATE);
        networkEditor = networkPrefs.edit();

        initViews();
        loadSettings();
    }

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Same flag change as the back-layout click; the key still goes on to the default
			// handling.
			active = false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Writes the time again only while a choice is highlighted; otherwise the value stored by
		// the last click stays.
		if (option1Selected || option2Selected || option3Selected) {
			settingEditor.putLong("time", timerMillis);
			settingEditor.commit();
		}
		super.onDestroy();
	}
}
