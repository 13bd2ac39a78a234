/*
 * TextView that always reports itself as focused, so focus-dependent behavior such as marquee
 * scrolling runs even when the view does not hold input focus.
 */
package com.privilin.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

public class TextViewScroll extends TextView {
	@Override
	@ViewDebug.ExportedProperty(category = "focus")
	public boolean isFocused() {
		// Returned whatever the real focus state is, so every instance on screen reports focus at
		// once.
		return true;
	}

	public TextViewScroll(Context context) {
		super(context);
	}

	public TextViewScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextViewScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
