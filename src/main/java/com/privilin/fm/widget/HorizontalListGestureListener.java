/*
 * Drives the HorizontalListView from gestures: down and fling go straight to the list, scrolls
 * move its target offset nextX and request a layout, and confirmed taps are hit-tested against the
 * children to fire the item listeners.
 */
package com.privilin.fm.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势监听器
 *
 */
public class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
	private HorizontalListView list;
	public HorizontalListGestureListener(HorizontalListView list){
		this.list = list;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return list.onDown(e);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return list.onFling(e1, e2, velocityX, velocityY);
	}
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) 
	{
		// Stops the parent from intercepting the rest of this gesture, so a horizontal drag stays
		// with the list.
		list.getParent().requestDisallowInterceptTouchEvent(true);
		synchronized(list){
			
			list.touchMode = 1;
			list.nextX += (int) distanceX;

            // 超出边界时减半滚动距离
            if(list.nextX < 0 ||  list.nextX > list.maxX){
            	// Past either edge only half the drag is kept: with maxX 500, nextX 0 and
            	// distanceX -20, nextX becomes -20, is out of range, and ends at -10.
            	list.nextX -= (int) (distanceX / 2);
            }
		}
		
		list.requestLayout();
		return true;
	}
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) 
	{
		 Rect viewRect=new Rect();
	     int i ;
	     for (i = 0; i < list.getChildCount(); i++) {
	            View child=list.getChildAt(i);
	            int left=child.getLeft();
	            int right=child.getRight();
	            int top=child.getTop();
	            int bottom =child.getBottom();
	            viewRect.set(left,top,right,bottom);
	            if (viewRect.contains((int)e.getX(),(int)e.getY())) {
	            	// Child i maps to adapter position leftViewIndex+1+i, so leftViewIndex is the
	            	// position just before the first child; with leftViewIndex 4 the first child
	            	// is position 5. Only the first child containing the tap is reported.
	            	if(list.itemClickListener!=null) 
	            		list.itemClickListener.onItemClick(list,child,list.leftViewIndex+1+i,list.adapter.getItemId(list.leftViewIndex+1+i));
	            	if(list.itemSelectedListener!=null) 
	            		list.itemSelectedListener.onItemSelected(list,child,list.leftViewIndex+1+i,list.adapter.getItemId(list.leftViewIndex+1+i));
	                break;
	            }
	      }
         // The tap counts as handled even when no child contains it.
         return true;
	}
	

}
