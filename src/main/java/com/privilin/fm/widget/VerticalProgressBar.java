/*
 * setMax and setProgress change their values under the view's lock, keep progress within 0..max
 * and max at 0 or more, and then ask postRefresh to redraw. onDraw paints a thin centred track,
 * then paints the filled part over it from the bottom up to the height progressTop gives.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar that fills from the bottom up. Changes made off the UI thread are drawn through
 * a VerticalProgressUpdater posted to the view, which is kept for reuse once it has run.
 */
public class VerticalProgressBar extends View {
	private int max = 100;
	private int progress;
	VerticalProgressUpdater progressUpdater;
	/** Space kept free above and below the bar, in pixels. */
	int inset;
	private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		trackPaint.setColor(0x66FFFFFF);
		progressPaint.setColor(0xFFFFFFFF);
	}

	public synchronized int getMax() {
		return max;
	}

	public synchronized void setMax(int max) {
		// A negative max becomes 0, and progress is pulled down to match it.
		this.max = Math.max(max, 0);
		if (progress > this.max) {
			progress = this.max;
		}
		postRefresh(progress, this.max, false);
	}

	public synchronized int getProgress() {
		return progress;
	}

	public synchronized void setProgress(int progress) {
		setProgress(progress, false);
	}

	synchronized void setProgress(int progress, boolean fromUser) {
		// Example: with max 100, 150 becomes 100 and -5 becomes 0; an unchanged value posts
		// nothing.
		progress = Math.max(0, Math.min(progress, max));
		if (progress != this.progress) {
			this.progress = progress;
			postRefresh(progress, max, fromUser);
		}
	}

	private synchronized void postRefresh(int progress, int max, boolean fromUser) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			refreshProgress(progress, max, fromUser);
			return;
		}
		// The kept updater is cleared from the field before it is updated and posted, so a second
		// call off the UI thread builds a new one instead of changing one already queued.
		VerticalProgressUpdater updater = progressUpdater;
		if (updater != null) {
			progressUpdater = null;
			updater.update(progress, max, fromUser);
		} else {
			updater = new VerticalProgressUpdater(this, progress, max, fromUser);
		}
		post(updater);
	}

	synchronized void refreshProgress(int progress, int max, boolean fromUser) {
		// A max of 0 gives scale 0 instead of dividing by zero.
		onProgressRefresh(max > 0 ? (float) progress / max : 0, fromUser);
	}

	void onProgressRefresh(float scale, boolean fromUser) {
		invalidate();
	}

	/** Top of the filled part, in view coordinates. */
	float progressTop() {
		// Example: height 200, paddings 10 and inset 5 give bottom 185 and available 170, so
		// progress 50 of 100 puts the top at 100.
		int bottom = getHeight() - getPaddingBottom() - inset;
		int available = bottom - getPaddingTop() - inset;
		return bottom - (max > 0 ? (float) progress / max : 0) * available;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = 4 * getResources().getDisplayMetrics().density;
		float left = (getWidth() - width) / 2;
		float bottom = getHeight() - getPaddingBottom() - inset;
		canvas.drawRect(left, getPaddingTop() + inset, left + width, bottom, trackPaint);
		canvas.drawRect(left, progressTop(), left + width, bottom, progressPaint);
	}
}
