package com.privilin.fm.widget;

/**
 * 当Boolean类型的状态改变的时候，调用回调callback
 */
public interface BooleanStateListener
{
	/**
	 * 状态发生改变
	 */
	public void onStateChanged(boolean isSelected);
}
