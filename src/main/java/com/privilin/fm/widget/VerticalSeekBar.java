/*
 * Vertical seek bar that forwards the base class's start-tracking, progress and stop-tracking
 * hooks to one optional listener, checking for null each time so that having no listener is
 * allowed.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalSeekBar extends AbsVerticalSeekBar {
	public VerticalSeekBar(Context context) {
		this(context, null);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private VerticalSeekBarListener seekBarListener;
	
	
	@Override
	void onStartTracking() {
		if(seekBarListener != null) {
			seekBarListener.onStartTracking(this);
		}
	}

	@Override
	void onProgressRefresh(float scale, boolean fromUser) {
		// super runs before the listener is told; the listener gets getProgress() and fromUser but
		// not scale.
		super.onProgressRefresh(scale, fromUser);
		if(seekBarListener != null) {
			seekBarListener.onProgressChanged(this, this.getProgress(), fromUser);
		}
	}

	@Override
	void onStopTracking() {
		if(seekBarListener != null) {
			seekBarListener.onStopTracking(this);
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setOnSeekBarChangeListener(VerticalSeekBarListener seekBarListener) {
		this.seekBarListener = seekBarListener;
	}
}
