/*
 * Callbacks for a VerticalSeekBar: tracking start, each progress change with its source, and
 * tracking stop.
 */
package com.privilin.fm.widget;

/**
 * 垂直进度条监听器
 */
public interface VerticalSeekBarListener {

	public void onStartTracking(VerticalSeekBar seekBar);

	public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

	public void onStopTracking(VerticalSeekBar seekBar);

}
