/*
 * Each layout pass turns the scroll target into a shift dx, recycles the children that the shift
 * pushes past either edge, and fills gaps from the adapter, first on the right and then on the
 * left. It then lays the children edge to edge from displayOffset. reset, onLayout and onFling
 * work on the scroll state under the view's lock. A fling starts the Scroller and asks for layout,
 * and each pass posts another while the Scroller runs. A data change only raises a flag, so the
 * next pass rebuilds the rows at the old position.
 */
package com.privilin.fm.widget;

import java.util.LinkedList;
import java.util.Queue;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its rows out left to right and scrolls sideways on drag and fling.
 * leftViewIndex is the item just left of the first child on screen, so child i shows item
 * leftViewIndex+1+i. nextX is the scroll position the next layout pass moves to; maxX is known
 * once the last item has been laid out.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	ListAdapter adapter;
	/**
	 * -1 means no item lies left of the first child, which stops the left loop in fillList;
	 * removeHiddenItems raises it as rows leave on the left.
	 */
	int leftViewIndex = -1;
	private int rightViewIndex = 0;
	private int currentX;
	int nextX;
	/**
	 * Integer.MAX_VALUE until the last item has been added, so before then the clamp in onLayout
	 * has no effect.
	 */
	int maxX = Integer.MAX_VALUE;
	private int displayOffset = 0;
	/** 1 while a drag is scrolling the list, 0 otherwise. */
	int touchMode;
	private boolean dataChanged = false;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	/**
	 * Views taken off screen are offered back to the adapter as convertView; poll gives null when
	 * the queue is empty, so the adapter makes a new view.
	 */
	private Queue<View> removedViews = new LinkedList<View>();
	AdapterView.OnItemClickListener itemClickListener;
	AdapterView.OnItemSelectedListener itemSelectedListener;
	private DataSetObserver dataObserver = new HorizontalListDataObserver(this);

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalListGestureListener(this));
	}

	static void setDataChanged(HorizontalListView list, boolean changed) {
		list.dataChanged = changed;
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		// The adapter must not be null, since its observer is registered unconditionally.
		this.adapter.registerDataSetObserver(dataObserver);
		reset();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private synchronized void reset() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		nextX = 0;
		maxX = Integer.MAX_VALUE;
		removeAllViewsInLayout();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// Rebuild every row from the new data, keeping the scroll position.
			int oldX = currentX;
			reset();
			nextX = oldX;
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			nextX = scroller.getCurrX();
		}
		// Clamping also stops a fling that overshoots; for example, a fling that reaches -40 is
		// cut to 0.
		if (nextX <= 0) {
			nextX = 0;
			scroller.forceFinished(true);
		}
		if (nextX >= maxX) {
			nextX = maxX;
			scroller.forceFinished(true);
		}
		// Example: currentX 100 and nextX 130 give dx -30, so every row moves 30 pixels left.
		int dx = currentX - nextX;
		// Rows are removed before filling, so fillList measures its edges from the rows that will
		// stay.
		removeHiddenItems(dx);
		fillList(dx);
		positionItems(dx);
		currentX = nextX;
		if (!scroller.isFinished()) {
			post(new HorizontalListLayoutRunnable(this));
		}
	}

	private void addAndMeasureChild(View child, int index) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		// The true flag skips requestLayout, so adding rows inside onLayout does not start another
		// pass.
		addViewInLayout(child, index, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	private void fillList(int dx) {
		View last = getChildAt(getChildCount() - 1);
		int rightEdge = last != null ? last.getRight() : 0;
		// Example: width 480, last right edge 400 and dx -30 give 370, which is short of 480, so
		// the item at rightViewIndex is added.
		while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (rightViewIndex == adapter.getCount() - 1) {
				// Example: currentX 0, rows 1000 wide in all and width 480 give maxX 520; content
				// narrower than the view gives 0, so the list can't scroll.
				maxX = Math.max(currentX + rightEdge - getWidth(), 0);
			}
			rightViewIndex++;
		}
		View first = getChildAt(0);
		int leftEdge = first != null ? first.getLeft() : 0;
		while (leftEdge + dx > 0 && leftViewIndex >= 0) {
			View child = adapter.getView(leftViewIndex, removedViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			leftViewIndex--;
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeHiddenItems(int dx) {
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		// A row whose left edge lies at or past the width after the shift is off screen;
		// rightViewIndex drops so that fillList can add the row again later.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		// Example: displayOffset -50 and dx -30 put the first row's left edge at -80.
		displayOffset += dx;
		int left = displayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			child.layout(left, 0, left + width, child.getMeasuredHeight());
			left += width;
		}
	}

	/**
	 * Every touch goes to the gesture detector, which scrolls, flings and reports taps.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Children get the event first; the gesture detector then sees every event as well, even
		// one that a child consumed.
		boolean handled = super.dispatchTouchEvent(event);
		handled |= gestureDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			touchMode = 0;
		}
		return handled;
	}

	/**
	 * Once a drag scrolls the list, the rows no longer get the touch.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return touchMode == 1;
	}

	boolean onDown(MotionEvent e) {
		scroller.forceFinished(true);
		return true;
	}

	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// velocityX is negated, so a leftward swipe (negative velocity) raises the scroll
			// position, bounded to 0..maxX.
			scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}
}
