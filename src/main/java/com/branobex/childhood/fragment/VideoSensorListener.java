/*
 * Receives sensor events for the video screen. It logs each event's sensor type at verbose level
 * and reads the three axis values of accelerometer events into local variables.
 */
package com.branobex.childhood.fragment;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.privilin.app.utils.CnrLog;

class VideoSensorListener implements SensorEventListener {
	
	final VideoActivity videoActivity;

	VideoSensorListener(VideoActivity videoActivity) {
		this.videoActivity = videoActivity;
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onSensorChanged(SensorEvent event) {
		// This logs on every event, so the log rate follows the rate at which the sensor delivers
		// events.
		CnrLog.logVerbose("---------" + event.sensor.getType());
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
		}
	}
}
