/*
 * Settings screen with links to favorites, downloads, feedback and about screens, an update check,
 * a network option switch, and a sleep timer offering 15, 30 or 60 minutes. The timer length is
 * kept under "time" in the "setting" preferences, in milliseconds with 0 meaning off. loadSettings
 * restores the highlighted choice from it, and each timer click rewrites it and starts or stops
 * TimerService. The three isNNSelected flags let a second click on the same choice cancel the
 * timer, and picking one choice clears the other two. onActivityCreated must open networkPrefs and
 * bind the views before loadSettings reads both.
 */
package com.branobex.childhood.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.fm.listener.VersionCheckCallback;
import com.privilin.fm.widget.SlipButton;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;

import java.util.HashMap;

public class SettingFragment extends Fragment implements View.OnClickListener {

	private LinearLayout backLayout;
	private LinearLayout timeLayout;
	private RelativeLayout feedbackLayout, updateLayout, aboutLayout,
			downloadLayout, favLayout;
	private TextView time15Text, time30Text, time60Text, showTimeText;
	private SlipButton operatorSwitch;
	Intent intent;
	/**
	 * Minutes and seconds shown in showTimeText, derived from timerMillis.
	 */
	private int minutes;
	private int seconds;
	/**
	 * At most one of these three flags is true; each marks the highlighted timer choice so that a
	 * repeat click cancels it.
	 */
	private boolean is15Selected = false;
	private boolean is30Selected = false;
	private boolean is60Selected = false;
	private boolean timerSet = false;
	boolean active = true;

	SharedPreferences settingPrefs;
	SharedPreferences.Editor settingEditor;
	SharedPreferences networkPrefs;
	SharedPreferences.Editor networkEditor;
	boolean operatorChange;
	int colorRed;
	int colorBlack;
	/**
	 * Timer length in milliseconds, saved under "time"; 0 means no timer.
	 */
	long timerMillis;

	/**
	 * 检测更新
	 */
	private void checkUpgrade() {
		HashMap param = new HashMap();
		param.put("package", getActivity().getPackageName());
		VersionCheckCallback upgradeCallback = new VersionCheckCallback(getActivity(), true);
		// Sends the app's package name under "package", with the request tagged 1013 for the
		// callback.
		RequestSender.getInstance().sendPost(getActivity(), "http://api.kidsradio.example/recommend/upgrade",
				upgradeCallback, 1013, param);
	}

	/**
	 * 启动定时服务
	 */
	private void startTimer() {
		// Stops any running instance first, so the start does not only reach a service that is
		// already running.
		stopTimer();
		Context ctx = CnrfmApplication.getAppContext();
		ctx.startService(new Intent(ctx, TimerService.class));
	}

	/**
	 * 停止定时服务
	 */
	private void stopTimer() {
		Context ctx = CnrfmApplication.getAppContext();
		ctx.stopService(new Intent(ctx, TimerService.class));
	}

	private void loadSettings() {
		settingPrefs = getActivity().getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		settingEditor = settingPrefs.edit();
		// 0, which is also the default when the key is absent, means no timer and skips the
		// restore.
		timerMillis = settingPrefs.getLong("time", 0);
		if (timerMillis != 0) {
			// Example: 1,800,000 ms gives minutes 30 and seconds 0; the label then reads "30:0"
			// because seconds are not zero-padded.
			minutes = (int) (timerMillis / 60 / 1000);
			seconds = (int) ((timerMillis / 1000) % 60);
			// Only exactly 15, 30 or 60 minutes highlight a choice; any other stored value still
			// shows its time and makes the time row visible.
			switch (minutes) {
			case 15:
				is15Selected = true;
				time15Text.setTextColor(colorRed);
				time15Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				time30Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time60Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				break;
			case 30:
				is30Selected = true;
				time30Text.setTextColor(colorRed);
				time15Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time30Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				time60Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				break;
			case 60:
				is60Selected = true;
				time60Text.setTextColor(colorRed);
				time15Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time30Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time60Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				break;
			default:
				break;
			}
			showTimeText.setText(minutes + ":" + seconds);
			timerSet = true;
			timeLayout.setVisibility(View.VISIBLE);
		}
		// Reads the "network" preferences, so networkPrefs must be set before this runs.
		operatorChange = networkPrefs
				.getBoolean("operatorChange", false);
		if (operatorChange) {
			operatorSwitch.setChecked(true);
		} else {
			operatorSwitch.setChecked(false);
		}
	}

	private void bindViews() {
		View view = getView();
		backLayout = (LinearLayout) view.findViewById(R.id.ll_set_back);
		feedbackLayout = (RelativeLayout) view
				.findViewById(R.id.rl_feedback);
		updateLayout = (RelativeLayout) view
				.findViewById(R.id.rl_update);
		aboutLayout = (RelativeLayout) view
				.findViewById(R.id.rl_about);
		downloadLayout = (RelativeLayout) view
				.findViewById(R.id.rl_download);
		favLayout = (RelativeLayout) view.findViewById(R.id.rl_fav);

		timeLayout = (LinearLayout) view.findViewById(R.id.set_time);
		time15Text = (TextView) view.findViewById(R.id.time1);
		time30Text = (TextView) view.findViewById(R.id.time2);
		time60Text = (TextView) view.findViewById(R.id.time3);
		showTimeText = (TextView) view.findViewById(R.id.show_time);
		operatorSwitch = (SlipButton) view
				.findViewById(R.id.operator_img);
		time15Text.setOnClickListener(this);
		time30Text.setOnClickListener(this);
		time60Text.setOnClickListener(this);
		// Read once here and reused for every selected or unselected timer label.
		colorRed = getResources().getColor(R.color.common_red_bg);
		colorBlack = getResources().getColor(R.color.common_black_text_color);
		aboutLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		downloadLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		favLayout.setOnClickListener(this);
		operatorSwitch.setOnToggleListener(new SettingFragmentSwitchListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return LayoutInflater.from(getActivity()).inflate(R.layout.setting_activity, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Opened before bindViews and loadSettings because loadSettings reads it.
		networkPrefs = getActivity().getSharedPreferences("network",
				Context.MODE_PRIVATE);
		networkEditor = networkPrefs.edit();
		bindViews();
		// Runs after bindViews because it colours and shows the views that call looks up.
		loadSettings();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rl_fav:
			intent = new Intent(getActivity(),
					FavActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_download:
			intent = new Intent(getActivity(),
					DownloadActivity.class);
			startActivity(intent);
			break;
		case R.id.time1:
			minutes = 15;
			seconds = 0;
			// 15 × 60 × 1000 = 900,000 ms; int arithmetic is enough for all three choices, the
			// largest being 3,600,000.
			timerMillis = minutes * 60 * 1000;
			showTimeText.setText((minutes + ":00"));
			// The full length is saved before the toggle check; a cancelling click then zeroes
			// timerMillis, and the write after the switch stores 0.
			settingEditor.putLong("time", timerMillis);
			settingEditor.commit();
			// First click on this choice: highlight it, grey the other two, restart TimerService
			// and clear the other flags. The length was committed before startTimer runs.
			if (!is15Selected) {
				time15Text.setTextColor(colorRed);
				time15Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				time30Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time60Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time30Text.setTextColor(colorBlack);
				time60Text.setTextColor(colorBlack);
				startTimer();
				is30Selected = false;
				is60Selected = false;
			} else {
				// Second click on the highlighted choice turns the timer off and hides the time
				// row.
				time15Text.setTextColor(colorBlack);
				time15Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				timerMillis = 0;
				stopTimer();
				timeLayout.setVisibility(View.GONE);
			}
			// Flips in both branches: false to true when selecting, true to false when cancelling.
			is15Selected = !is15Selected;
			break;
		case R.id.time2:
			minutes = 30;
			seconds = 0;
			// 30 × 60 × 1000 = 1,800,000 ms; the select and cancel logic matches the 15-minute
			// choice.
			timerMillis = minutes * 60 * 1000;
			showTimeText.setText((minutes + ":00"));
			settingEditor.putLong("time", timerMillis);
			settingEditor.commit();
			if (!is30Selected) {
				time30Text.setTextColor(colorRed);
				time30Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				time15Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time60Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time15Text.setTextColor(colorBlack);
				time60Text.setTextColor(colorBlack);
				startTimer();
				is15Selected = false;
				is60Selected = false;
			} else {
				time30Text.setTextColor(colorBlack);
				time30Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				timerMillis = 0;
				stopTimer();
				timeLayout.setVisibility(View.GONE);
			}
			is30Selected = !is30Selected;
			break;
		case R.id.time3:
			minutes = 60;
			seconds = 0;
			// 60 × 60 × 1000 = 3,600,000 ms; the select and cancel logic matches the 15-minute
			// choice.
			timerMillis = minutes * 60 * 1000;
			showTimeText.setText((minutes + ":00"));
			settingEditor.putLong("time", timerMillis);
			settingEditor.commit();
			if (!is60Selected) {
				time60Text.setTextColor(colorRed);
				time60Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_sl);
				time15Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time30Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				time15Text.setTextColor(colorBlack);
				time30Text.setTextColor(colorBlack);
				startTimer();
				is15Selected = false;
				is30Selected = false;
			} else {
				time60Text.setTextColor(colorBlack);
				time60Text
						.setBackgroundResource(R.drawable.list_bg_setting_times_usl);
				timerMillis = 0;
				stopTimer();
				timeLayout.setVisibility(View.GONE);
			}
			is60Selected = !is60Selected;
			break;
		case R.id.rl_update:
			// The upgrade request is sent only when a network is available; otherwise a toast asks
			// the user to check the network.
			if (DeviceUtils.isNetworkAvailable(getActivity())) {
				checkUpgrade();
			} else {
				Toast.makeText(getActivity(),
						"当前网络不可用，请检查网络",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_feedback:
			intent = new Intent(getActivity(),
					FeedbackActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_about:
			intent = new Intent(getActivity(),
					AboutActivity.class);
			startActivity(intent);
			break;
		}
		// Runs after every click, including those that only open another screen, and rewrites the
		// current timerMillis; this is what stores 0 after a cancelling click.
		settingEditor.putLong("time", timerMillis);
		settingEditor.commit();
	}
}
