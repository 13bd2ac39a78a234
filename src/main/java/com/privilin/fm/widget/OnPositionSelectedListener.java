/*
 * Callback that receives an item position, such as the gallery's selected one.
 */
package com.privilin.fm.widget;

public interface OnPositionSelectedListener {
	public abstract void onPositionSelected(int position);
}
