/*
 * Drives TimerService's countdown on its looper. Each message with what 100 takes one second off
 * the service's minutes and seconds, then reposts itself one second later while running stays
 * true. A message with what 200 stops the service.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 定时器handler
 */
class TimerHandler extends Handler {
	final TimerService service;

	TimerHandler(TimerService timerservice) {
		super();
		this.service = timerservice;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 200:
			service.stopSelf();
			break;

		case 100:
			// Example: 1:00 becomes 0:59 and counts down; at 0:02 a warning toast shows, and at
			// 0:00 the service broadcasts progress 1, resets the saved "time" to 0 and stops.
			if (service.minutes == 0) {
				if (service.seconds == 2) {
					Toast.makeText(service.getApplicationContext(),
							"定时关闭时间快到了！", Toast.LENGTH_SHORT).show();
				}
				if (service.seconds == 0) {
					// Clearing running here skips the repost below, which ends the tick chain.
					service.running = false;
					service.broadcastIntent.putExtra("progress", 1);
					service.sendBroadcast(service.broadcastIntent);
					service.settingEditor.putLong("time", 0);
					service.settingEditor.commit();
					service.stopSelf();
				} else {
					service.seconds--;
				}
			} else {
				if (service.seconds == 0) {
					service.seconds = 59;
					service.minutes--;
				} else {
					service.seconds--;
				}
			}
			if (service.running) {
				service.handler.sendEmptyMessageDelayed(100, 1000L);
			}
			break;
		}
	}
}
