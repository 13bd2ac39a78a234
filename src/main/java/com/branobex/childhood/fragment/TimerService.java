/*
 * Background service that counts down the sleep time chosen on the settings screen. It reads the
 * length in milliseconds from the "time" key of the "setting" preferences, both on creation and on
 * every start request. On each start it splits that length into minutes and seconds and schedules
 * the first countdown message to TimerHandler one second later. Stopping the service clears
 * running and queues a final message a second later.
 */
package com.branobex.childhood.fragment;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

public class TimerService extends Service {

	long timerMillis;
	int minutes;
	int seconds;

	// sharedPreferences变量，保存用户选择的定时关闭时间
	SharedPreferences settingPrefs;
	SharedPreferences.Editor settingEditor;

	boolean running = true;

	Intent broadcastIntent = new Intent("com.branobex.edu.RECEIVER");

	// 处理倒计时消息(100: 倒计时, 200: 服务停止后)
	Handler handler = new TimerHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service cannot be bound and is driven only by start and stop
		// requests.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		settingPrefs = getSharedPreferences("setting",
				Context.MODE_PRIVATE);
		settingEditor = settingPrefs.edit();
		timerMillis = settingPrefs.getLong("time", 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		running = false;
		// The flag is cleared first; the delayed message is still delivered through the handler
		// after this method returns.
		handler.sendEmptyMessageDelayed(200, 1000);
	}

	@Deprecated
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		timerMillis = settingPrefs.getLong("time", 0);

		if (timerMillis != 0) {
			// Example: 900,000 ms gives 15 minutes and 0 seconds. A stored 0 means no timer, so
			// nothing is scheduled.
			minutes = (int) ((timerMillis / 60) / 1000);
			seconds = (int) ((timerMillis / 1000) % 60);
			// A countdown already running is replaced, not doubled.
			handler.removeMessages(100);
			handler.sendEmptyMessageDelayed(100, 1000);
		}
	}
}
