/*
 * Shows an arrow that slides between two points in a full-screen overlay window. The five-argument
 * constructor inflates the guide layout into this view, hides the arrow, and prepares a 600 ms
 * translate animation and system-alert window parameters. startGuide reveals the arrow, runs the
 * slide and sets shown, while showInWindow adds the view to the window manager and queues message
 * 1 for GuideHandler. The shown flag links the two: once it is set, showInWindow first takes the
 * view out of the window and drops any queued message 1.
 */
package com.privilin.fm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branobex.childhood.R;

@SuppressLint("NewApi")
public class OtherGuideLayout extends FrameLayout {
	private View guideView; 
	private ImageView arrowView;

	private WindowManager.LayoutParams windowParams;
	WindowManager windowManager;

	private Handler handler = new GuideHandler(this);
	private boolean shown ;
	
	public OtherGuideLayout(Context context, float fromX, float fromY, float toX, float toY) {
		this(context, null);
		this.startX = fromX;
		this.startY = fromY;
		this.endX = toX;
		this.endY = toY;
		this.guideView = LayoutInflater.from(context).inflate(R.layout.layout, this);
		arrowView = (ImageView) guideView.findViewById(R.id.iv);
		arrowView.setVisibility(View.GONE);
		// Rebuilt here because the chained constructor built the animation while all four
		// coordinates were still 0, which would not move the arrow.
		initAnimation();
		initWindowParams(context);
	}
	public OtherGuideLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public OtherGuideLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimation();
		initWindowParams(context);
	}
	
	private void initWindowParams(Context context) {
		windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		windowParams = new WindowManager.LayoutParams();
		windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		windowParams.format = PixelFormat.TRANSLUCENT;
		// The window takes no focus and no touches, so input goes to whatever lies underneath.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		windowParams.gravity =  Gravity.CENTER;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
	}
	
	
	TranslateAnimation slideAnimation;
	float startX;
	float startY;
	float endX;
	float endY;
	private void initAnimation() {
		slideAnimation = new TranslateAnimation(startX, endX, startY, endY);
		slideAnimation.setDuration(600);
		slideAnimation.setAnimationListener(new GuideLayoutAnimationListener(this));
		// Keeps the arrow at the end point after the slide instead of letting it jump back.
		slideAnimation.setFillAfter(true);
	}
	
	public void startGuide() {
		 arrowView.setVisibility(View.VISIBLE);
		 arrowView.startAnimation(slideAnimation);
	     shown = true;
	}
	public void showInWindow()  {
		if(shown) {
			windowManager.removeView(this);
			handler.removeMessages(1);
			shown = false;
		}
		handler.sendEmptyMessage(1);
		windowManager.addView(this, windowParams);
	}
}
