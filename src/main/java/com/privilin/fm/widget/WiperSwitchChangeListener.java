/*
 * Receives the WiperSwitch and its new check state when it changes.
 */
package com.privilin.fm.widget;

/**
 * 设置切换监听器，通过该监听器，使得其具有了状态。
 *
 */
public interface WiperSwitchChangeListener {
	
	public void onChanged(WiperSwitch wiperSwitch, boolean checkState);
}
