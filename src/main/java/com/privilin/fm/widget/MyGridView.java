/*
 * GridView that measures itself tall enough to show all of its rows, instead of limiting itself to
 * the parent's height.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}
	public MyGridView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	public MyGridView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two bits
		// store the mode, so AT_MOST with this size is effectively unbounded.
		int expandSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
	
}
