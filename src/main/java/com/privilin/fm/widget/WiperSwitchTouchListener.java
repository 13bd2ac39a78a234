/*
 * Returns false for every touch, so events are never consumed here and pass on to the view's own
 * handling.
 */
package com.privilin.fm.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 不拦截触摸事件的监听器
 * 
 */
class WiperSwitchTouchListener implements View.OnTouchListener{

	final WiperSwitch wiperSwitch;
	WiperSwitchTouchListener(WiperSwitch wiperSwitch)
	{
		this.wiperSwitch = wiperSwitch;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
