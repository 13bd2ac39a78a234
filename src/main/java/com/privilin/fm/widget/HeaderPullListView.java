package com.privilin.fm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The album index list, declared in layout XML; it adds nothing to ListView.
 */
public class HeaderPullListView extends ListView {
	public HeaderPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
