/*
 * Turns adapter change notices into a redraw and relayout of the HorizontalListView.
 */
package com.privilin.fm.widget;

import android.database.DataSetObserver;

/**
 * 适配器数据变化时刷新列表
 *
 */
public class HorizontalListDataObserver extends DataSetObserver{
   private HorizontalListView list;
	public HorizontalListDataObserver(HorizontalListView list){
		   this.list = list;	
	}
	@Override
	public void onChanged() {
	    // The data-changed flag is set while holding the list's monitor, the same lock the gesture
	    // listener holds when it moves nextX.
	    synchronized(list){
	    	HorizontalListView.setDataChanged(list,true);
	    }
	    list.invalidate();
	    list.requestLayout();
	}

	@Override
	public void onInvalidated() {
		// Unlike onChanged, this leaves the data-changed flag untouched and only redraws and
		// relayouts.
		list.invalidate();
		list.requestLayout();
	}

}
