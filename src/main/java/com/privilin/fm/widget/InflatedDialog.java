/*
 * A dialog with no title bar whose content comes from a layout resource. The constructor inflates
 * the layout, gives it to onViewInflated, and sets it as the content. Subclasses may override
 * onViewInflated and onClick, and inflateLayout decides how the view is built.
 */
package com.privilin.fm.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class InflatedDialog extends Dialog implements View.OnClickListener{
	protected Context context;
	private String className=InflatedDialog.class.getName();
	int layoutId;
	public InflatedDialog(Context context,int layoutId,int width,int theme){
		super(context,theme);
		this.context=context;
		this.layoutId=layoutId;
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v=inflateLayout(layoutId);
		// Called from the constructor, so a subclass override runs before that subclass's own
		// field initializers.
		onViewInflated(v);
		this.setContentView(v);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The dim-behind flag is set while the dim amount is 0.0, so nothing behind the dialog is
		// visibly darkened.
		params.dimAmount=0.0f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		
	}
	
	public View inflateLayout(int layoutId){
		return LayoutInflater.from(context).inflate(layoutId, null, false);
	}

	@Override
	public void onClick(View v) {
	}
	
	public void onViewInflated(View v){
	}

}
