/*
 * Maps a vertical drag to progress on the parent bar and draws a white circle thumb at
 * progressTop(). The parent's inset field is set to 8 dp and serves both as the thumb radius and
 * as the gap kept above and below the track, so a touch inside either gap clamps to 0 or max.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A vertical progress bar the user drags: the top of the bar is the maximum. A touch reports
 * onStartTracking, every move sets the progress from the touch height, and lifting the finger
 * reports onStopTracking.
 */
public abstract class AbsVerticalSeekBar extends VerticalProgressBar {
	private Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AbsVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inset = (int) (8 * getResources().getDisplayMetrics().density);
		thumbPaint.setColor(0xFFFFFFFF);
	}

	void onStartTracking() {
	}

	void onStopTracking() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			onStartTracking();
			trackTouch(event);
			if (getParent() != null) {
				// Keeps parents such as scroll views from taking over the drag once it has
				// started.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			trackTouch(event);
			onStopTracking();
			setPressed(false);
			break;
		// A cancel ends tracking without moving the progress.
		case MotionEvent.ACTION_CANCEL:
			onStopTracking();
			setPressed(false);
			break;
		}
		return true;
	}

	private void trackTouch(MotionEvent event) {
		int bottom = getHeight() - getPaddingBottom() - inset;
		int available = bottom - getPaddingTop() - inset;
		// Example: height 200, no padding and inset 8 give bottom 192 and available 176; a touch
		// at y 104 gives scale 88/176 = 0.5, so progress is half of max. A zero or negative span
		// gives 0 instead of dividing by zero.
		float scale = available > 0 ? (bottom - event.getY()) / available : 0;
		scale = Math.max(0, Math.min(scale, 1));
		setProgress(Math.round(scale * getMax()), true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(getWidth() / 2f, progressTop(), inset, thumbPaint);
	}
}
