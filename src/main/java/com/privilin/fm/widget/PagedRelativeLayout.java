/*
 * A RelativeLayout that carries paging fields (offset, size 20, index) for subclasses such as
 * CategoryRequestMoreListView.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class PagedRelativeLayout extends RelativeLayout{
	public int pageOffset=0;
	public int pageSize=20;
	public int pageIndex=0;
	Context context;
	public PagedRelativeLayout(Context context) {
		super(context);
		this.context=context;
	}
	

}
