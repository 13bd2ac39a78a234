/*
 * Draws an on/off switch from a background bitmap and a thumb bitmap, driven by its own touch
 * listener. A press inside the on bitmap starts a drag, moves update currentX, and the release
 * sets checked from which half of the width it lands in, calling the listener only when the state
 * changes. onDraw reads the same checked, dragging and currentX fields to choose the background
 * and place the thumb. setChecked changes the state without notifying anyone.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.branobex.childhood.R;

/**
 * 自定义按钮，可以左右滑动并根据位置执行不同的逻辑
 */
public class SlipButton extends View implements View.OnTouchListener {
	private float downX;
	private float currentX;
	private boolean checked = false;
	private boolean dragging = false;
	private boolean hasListener = false;
	private Bitmap onBitmap, offBitmap, thumbBitmap;
	private Rect thumbStartRect,thumbEndRect;
	private int thumbTop;
	private BooleanStateListener listener;
	Paint paint = null;

	public SlipButton(Context context) {
		super(context);
		this.initBitmaps();
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initBitmaps();
	}
	
	private void initBitmaps() {
		this.onBitmap =  BitmapFactory.decodeResource(this.getResources(), R.drawable.images_on);
		this.offBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.images_off);
		this.thumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.split_button);
		this.thumbStartRect = new Rect(0, 0, thumbBitmap.getWidth(),thumbBitmap.getHeight());
		this.thumbEndRect = new Rect(offBitmap.getWidth()-thumbBitmap.getWidth(), 0, 
				offBitmap.getWidth(),thumbBitmap.getHeight());   
		// Centers the thumb vertically; for example, a 40 px background and a 30 px thumb give a
		// top of 5.
		this.thumbTop = (Math.abs(onBitmap.getHeight()-thumbBitmap.getHeight())) / 2;
		paint = new Paint();
		paint.setAntiAlias(true);
		this.setOnTouchListener(this);
	}

	public void setOnToggleListener(BooleanStateListener listener) {
		hasListener = true;
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Matrix matrix = new Matrix();
		
		// The off background is drawn only when the switch is unchecked and currentX is in the
		// left half; with a 100 px bitmap, dragging an unchecked switch to x = 70 already shows
		// the on background.
		if (currentX < onBitmap.getWidth() / 2 && !checked) {
			canvas.drawBitmap(offBitmap, matrix, paint);
		} else {
			canvas.drawBitmap(onBitmap, matrix, paint);
		}
		float thumbLeft = 0;
		if(dragging) {
			if(currentX >= onBitmap.getWidth()) {
				thumbLeft = onBitmap.getWidth()-thumbBitmap.getWidth()/2;
			}else{
				thumbLeft = currentX-thumbBitmap.getWidth()/2;
			}
		}else if(checked){
			thumbLeft = thumbEndRect.left;
		}else{
			thumbLeft = thumbStartRect.left;
		}
		
		// Keeps the thumb inside the background: with a 100 px background and a 40 px thumb, a
		// finger at 120 gives 100 - 20 = 80, which is clamped to 60.
		if(thumbLeft < 0){
			thumbLeft = 0;
		}else if(thumbLeft > onBitmap.getWidth()-thumbBitmap.getWidth()){
			thumbLeft = onBitmap.getWidth()-thumbBitmap.getWidth();
		}

		canvas.drawBitmap(thumbBitmap, thumbLeft, thumbTop, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(this.onBitmap.getWidth(),this.onBitmap.getHeight());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if ((event.getX() > onBitmap.getWidth()) || (event.getY() > onBitmap.getHeight())) {
				return false;
			}
			dragging= true;
			downX = event.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;

			boolean lastChecked = checked;

			// Only the release position counts, so a plain tap in the right half also checks the
			// switch.
			if (event.getX() >= (onBitmap.getWidth() / 2)) {
				checked = true;
			} else {
				checked = false;
			}

			if (hasListener && lastChecked != checked) {
				listener.onStateChanged(checked);
			}
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		// The last touch position would otherwise keep the on background after an unchecking.
		this.currentX = 0;
		this.invalidate();
	}
}
