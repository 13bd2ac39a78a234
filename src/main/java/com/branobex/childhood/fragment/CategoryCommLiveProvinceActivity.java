/*
 * Shows the province screen with AppConstants.cityName as its title. onCreate requests the
 * province list through MapResultCallback with request code 1010, and the callback is given
 * handler. Tapping the choose-province icon builds a popup grid over the current provinces list
 * and shows it below the icon; the back icon closes the screen.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.privilin.app.request.RequestSender;
import com.privilin.app.utils.AppConstants;
import com.privilin.fm.adapter.ProvinceAdapter;
import com.privilin.fm.listener.MapResultCallback;
import com.branobex.childhood.R;

import java.util.ArrayList;

public class CategoryCommLiveProvinceActivity extends Activity implements OnClickListener{

	LinearLayout containerLayout;
	LayoutInflater inflater;
	private ImageView backButton;
	ImageView chooseProvinceButton;
	TextView titleView;
	PopupWindow provincePopup;
	private String coordinateType = "gcj02";
	/**
	 * Not assigned in this class; showProvincePopup passes whatever it holds at click time to the
	 * adapter, null included.
	 */
	ArrayList provinces;
	ProvinceAdapter provinceAdapter;
	
	/**
	 * ProvinceHandler is given this activity and is the handler passed to MapResultCallback.
	 */
	private  Handler handler =new ProvinceHandler(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);//支持进度条
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.category_live_province_activity);
		containerLayout=(LinearLayout) findViewById(R.id.category_comm_live_container);
		inflater=LayoutInflater.from(this);
		// Views are looked up and wired before the province request is sent.
		initViews();
		loadProvinces();
	}
	
	private void loadProvinces(){
	      	MapResultCallback callback = new MapResultCallback(handler);
	      	RequestSender.getInstance().sendPost(this,"http://api.radio.example/api/Client/category_shengshitai", callback, 1010,null);
		}
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.img_back);
		chooseProvinceButton = (ImageView)findViewById(R.id.choose_province);
		titleView = (TextView) findViewById(R.id.cat_title);
		titleView.setText(AppConstants.cityName);
		backButton.setOnClickListener(this);
		chooseProvinceButton.setOnClickListener(this);
	}
	
	/**
	 * Creates a new grid, adapter and PopupWindow on every call, replacing provinceAdapter and
	 * provincePopup; showing the popup is left to the caller.
	 */
	private void showProvincePopup(){
		View contentView = getLayoutInflater().inflate(R.layout.popup_window, null);
		GridView gridView = (GridView) contentView.findViewById(R.id.set_local);
		// The adapter gets the application context, not this activity.
		provinceAdapter = new ProvinceAdapter(getApplicationContext(), provinces);
		gridView.setAdapter(provinceAdapter);
		// The popup spans the full width, is as tall as its content, and is focusable through the
		// final true.
		provincePopup=new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		provincePopup.setTouchable(true);
		provincePopup.setOutsideTouchable(false);
		// An empty bitmap drawable gives the popup a non-null background that draws nothing.
		provincePopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.img_back:
			CategoryCommLiveProvinceActivity.this.finish();
			break;
		case R.id.choose_province:
			showProvincePopup();
			// Relies on showProvincePopup having just assigned provincePopup.
			provincePopup.showAsDropDown(v);
			break;
		
		}
		
	}
	
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
