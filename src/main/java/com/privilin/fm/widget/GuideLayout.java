package com.privilin.fm.widget;

import android.content.Context;

/**
 * The home screen's guide arrow: the same overlay as OtherGuideLayout, shown by showWindow().
 */
public class GuideLayout extends OtherGuideLayout {
	public GuideLayout(Context context, float fromX, float fromY, float toX, float toY) {
		super(context, fromX, fromY, toX, toY);
	}

	public void showWindow() {
		showInWindow();
	}
}
