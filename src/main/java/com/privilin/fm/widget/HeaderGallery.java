package com.privilin.fm.widget;

import java.util.Timer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A banner gallery that moves on by one item every three seconds while it is in a window, and
 * reports each new selection to its OnPositionSelectedListener, when selectionListener holds one.
 */
@SuppressWarnings("deprecation")
public class HeaderGallery extends Gallery {
	Handler scrollHandler = new GalleryHandler(this);
	OnPositionSelectedListener selectionListener;
	private Timer timer;

	public HeaderGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		timer = new Timer();
		timer.schedule(new GalleryAutoScrollTask(this), 3000, 3000);
	}

	@Override
	protected void onDetachedFromWindow() {
		timer.cancel();
		super.onDetachedFromWindow();
	}

	/**
	 * Moves to the next item, or back to the first after the last.
	 */
	void scrollFromHandler() {
		if (getCount() == 0) {
			return;
		}
		setSelection((getSelectedItemPosition() + 1) % getCount(), true);
		if (selectionListener != null) {
			post(new GallerySelectionRunnable(this));
		}
	}
}
