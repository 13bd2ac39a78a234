/*
 * Draws a sliding switch by showing a frame-wide window of a wider bottom strip and pressed
 * bitmap, then cutting the result to the mask's shape. checked is the resting state, and offset is
 * a temporary drag displacement in pixels, kept within plus or minus maxOffset; onDraw derives the
 * window from both. A click flips checked, and so does a drag in the allowed direction released
 * past a third of maxOffset. Both paths notify the change listener and set offset back to 0.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.branobex.childhood.R;

public class WiperSwitch extends View implements View.OnClickListener {
	private Bitmap bottomBitmap;//背景  
    private Bitmap pressedBitmap;//指示  
    private Bitmap frameBitmap;//边框  
  
    private Bitmap maskBitmap;//遮罩  
  
    private float touchX=0;  
    public boolean checked=false;//是否选定  
    private float downX=0;  
  
    private Rect frameRect=null;//边框  
    private Rect clipRect=null;  
  
    private int offset=0;  
  
    private Paint maskPaint=null;  
  
    private int maxOffset;//最大过度      
  
    private WiperSwitchChangeListener changeListener=null;  
  
    private boolean dragged=false;  
  
	public WiperSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(); 
	}
	
	public WiperSwitch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public  void initView()  
    {  
    	bottomBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.switch_bottom);  
    	pressedBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.switch_btn_pressed);  
    	frameBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.switch_frame);  
    	maskBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.switch_mask);  
          
        this.setOnClickListener(this);          
        this.setOnTouchListener(new WiperSwitchTouchListener(this));
        // Requires the bottom strip to be wider than the frame; a 150 px strip and a 100 px frame
        // give 50 px of travel.
        this.maxOffset = bottomBitmap.getWidth() - frameBitmap.getWidth();
          
        this.frameRect=new Rect(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());  
        this.clipRect=new Rect();  
        this.maskPaint=new Paint();  
        maskPaint.setAntiAlias(true);  
        maskPaint.setAlpha(255);  
        // DST_IN keeps already drawn pixels only where the mask is opaque, which gives the switch
        // the mask's outline.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));  
    }

	@Override
	public void onClick(View v) {
		 // invalidate only schedules a redraw, so by the time onDraw runs, offset is 0 again and
		 // the switch is drawn at rest in its new state.
		 this.offset = checked ? maxOffset : -maxOffset;  
		 checked = !checked;  
		 if(this.changeListener != null) {
			 this.changeListener.onChanged(this, this.checked);
		 }
		 invalidate();
		 this.offset = 0;
	}

	 @Override
	    protected void onDraw(Canvas canvas) 
	    {  
	        super.onDraw(canvas);  
	          
	        // With a 150 px strip and a 100 px frame, an unchecked switch at rest shows x 50 to
	        // 150 and a checked one shows 0 to 100; dragging an unchecked switch right by 20 shows
	        // 30 to 130, moving toward the checked view.
	        if(offset>0 || (offset==0&&!checked)) 
	        {  
	            if(clipRect!=null) 
	            {  
	                clipRect.set(maxOffset - offset, 0, bottomBitmap.getWidth()-offset, frameBitmap.getHeight());  
	            }  
	        } 
	        else if(offset<0 || (offset==0&&checked)) 
	        {  
	            if(clipRect!=null) 
	            {  
	                clipRect.set(-offset, 0, frameBitmap.getWidth()-offset, frameBitmap.getHeight());  
	            }  
	        }  
	        
	        // An offscreen layer confines the DST_IN mask to these four draws, so whatever lies
	        // behind the view is not cut away.
	        int sc = canvas.saveLayer(new RectF(frameRect), null, Canvas.ALL_SAVE_FLAG);  
	          
	        canvas.drawBitmap(bottomBitmap, clipRect, frameRect, null);  
	        canvas.drawBitmap(pressedBitmap, clipRect, frameRect, null);  
	        canvas.drawBitmap(frameBitmap, 0, 0, null);  
	        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);  
	        canvas.restoreToCount(sc);  
	    }  
	  
	    @Override  
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	    {  
	        setMeasuredDimension(frameBitmap.getWidth(), frameBitmap.getHeight());  
	    }

	  //触摸事件
	    @Override  
	    public boolean onTouchEvent(MotionEvent event) 
	    {  
	        boolean isHandled = true;  
	          
	        switch(event.getAction()) 
	        {  
		        case MotionEvent.ACTION_DOWN:  
		        	downX = event.getX();  
		        	dragged = false;
		        	invalidate();  
		        	isHandled=super.onTouchEvent(event);  
		            break;  
		        case MotionEvent.ACTION_MOVE:  
		        	touchX = event.getX();  
		            offset = (int)(touchX - downX);  
		            // A drag against the allowed direction, left when unchecked or right when
		            // checked, is ignored but marked, so the release does not count as a click.
		            if((!checked && offset < 0) ||(checked && offset > 0)) 
		            {  
		                dragged = true;  
		                offset = 0; 
		            }  
		              
		            if(Math.abs(offset)>maxOffset) 
		            {  
		            	offset = offset>0 ? maxOffset : -maxOffset;  
		            }  
		            invalidate();  
		              
		            break;  
		        case MotionEvent.ACTION_UP:  
		            // With maxOffset 50, the threshold is 50 / 3 = 16 in integer math: a release
		            // at 10 px snaps back, and one at 30 px flips the state.
		            if(Math.abs(offset)>0 && Math.abs(offset)<maxOffset/3) 
		            {  
		            	offset = 0;  
		                invalidate();  
		            } 
		            else if(Math.abs(offset)>maxOffset/3 && Math.abs(offset)<= maxOffset) 
		            {  
		            	offset = offset > 0 ? maxOffset : -maxOffset;  
		                checked=!checked;  
		                  
		                if(changeListener!=null) 
		                {  
		                    changeListener.onChanged(this, checked);  
		                }  
		                invalidate();  
		                offset=0;  
		            }  
		            else if(offset==0&&dragged) 
		            {  
		            	// Ending a counter-direction drag here, without calling super, keeps it
		            	// from being taken as a click.
		            	offset=0;  
		                dragged=false;  
		            }  
		            else 
		            {  
		                // A tap with no movement reaches View here and becomes a click, which
		                // toggles the switch through onClick.
		                isHandled=super.onTouchEvent(event);  
		            }  
		            break;  
		        default:  
		        	invalidate();  
		            isHandled=super.onTouchEvent(event);  
		            break;  
	        }  
	          
	        return isHandled;  
	    }  
	    
	    public void setOnChangeListener(WiperSwitchChangeListener onChangeListener) 
	    {  
	        this.changeListener=onChangeListener;  
	    }  
}
