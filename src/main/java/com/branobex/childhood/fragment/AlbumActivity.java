/*
 * Shows the album list for one category, passed in the intent as a CategoryInfo under "info".
 * onCreate sets the title and builds a HeaderPullListView whose header is a ViewPager gallery. It
 * then posts to the category's detail URL with request code 1003, and AlbumResultCallback receives
 * the response together with handler. The category button builds a new popup on each tap and shows
 * it below itself.
 */
package com.branobex.childhood.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privilin.app.request.RequestSender;
import com.privilin.app.entity.App;
import com.privilin.app.entity.CategoryInfo;
import com.privilin.fm.adapter.AlbumListAdapter;
import com.privilin.fm.adapter.AlbumPagerAdapter;
import com.privilin.fm.widget.AlbumCategoryLayout;
import com.privilin.fm.widget.HeaderPullListView;
import com.branobex.childhood.R;

import java.util.ArrayList;

//专辑列表页
@SuppressLint("ResourceAsColor")
public class AlbumActivity extends Activity implements OnClickListener{
	LinearLayout containerLayout;
	ViewPager pager;
	HeaderPullListView listView;
	AlbumPagerAdapter galleryAdapter;
	View galleryView;
	public TextView titleView;
	AlbumListAdapter listAdapter;
	ArrayList albumList;
	ArrayList entries;
	public PopupWindow categoryPopup;
	/**
	 * AlbumHandler is given this activity and is handed to AlbumResultCallback in initCategory.
	 */
	public Handler handler=new AlbumHandler(this);
	
	/**
	 * Assigned only after initCategory returns, so code run during initCategory gets its inflater
	 * from LayoutInflater.from instead.
	 */
	LayoutInflater inflater;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);//支持进度条
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.album_index);
		 App.activityList.add(this);
		containerLayout= (LinearLayout)findViewById(R.id.category_comm_live_container);
		initCategory();
		inflater=LayoutInflater.from(this);	
		
	}
	
	

	private void initCategory(){
		Intent intent=getIntent();
		// If the "info" extra is missing, info is null and the next line throws.
		CategoryInfo info=(CategoryInfo)intent.getSerializableExtra("info");
		titleView=(TextView) findViewById(R.id.cat_title);
		titleView.setText(info.getName());
		
    	((ImageView) findViewById(R.id.img_back)).setOnClickListener(this);
    	((ImageView) findViewById(R.id.ablum_category)).setOnClickListener(this);

    	listView=(HeaderPullListView) findViewById(R.id.album_listview);
    	// Must come after listView is looked up, because initGallery adds its header to that list.
    	initGallery();
    	listAdapter=new AlbumListAdapter(this);
    	listView.setOnItemClickListener(new AlbumItemClickListener(this));
    	Intent intent1=getIntent();
		// Reads the same "info" extra again, this time through the extras bundle.
		CategoryInfo info1=(CategoryInfo)intent1.getExtras().get("info");
    	String url = info1.getDetailUrl();
    	AlbumResultCallback albumResultCallback = new AlbumResultCallback(AlbumActivity.this,handler);
    	RequestSender.getInstance().sendPost(AlbumActivity.this, url, albumResultCallback, 1003,null);
	}

    
	
	private void initGallery() {
		galleryView = LayoutInflater.from(this).inflate(R.layout.album_gallery, null);
		pager=(ViewPager) galleryView.findViewById(R.id.category_album_pager);
		galleryAdapter=new AlbumPagerAdapter(this);
		pager.setAdapter(galleryAdapter);
		// Keeps up to 5 pages alive on each side of the current one, so with 11 or fewer pages
		// none is destroyed while swiping.
		pager.setOffscreenPageLimit(5);
		pager.setCurrentItem(0);
		// The gallery becomes the list's first row and scrolls with it.
		listView.addHeaderView(galleryView);
	}
	/**
	 * Builds a new AlbumCategoryLayout and PopupWindow on every call and replaces the previous
	 * popup in categoryPopup; it does not show the popup.
	 */
	private void showCategoryPopup(){
		
		AlbumCategoryLayout layout=new AlbumCategoryLayout(this,this);
		// The final true makes the popup focusable; it spans the full width and is as tall as its
		// content.
		categoryPopup=new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		categoryPopup.setTouchable(true);
		categoryPopup.setOutsideTouchable(false);
		// An empty bitmap drawable gives the popup a non-null background that draws nothing.
		categoryPopup.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.img_back:
			AlbumActivity.this.finish();
			break;
		case R.id.ablum_category:
			showCategoryPopup();
			// Depends on the line above having just assigned categoryPopup; the popup drops down
			// below the tapped button.
			categoryPopup.showAsDropDown(v);
			break;
		}
	}
	
}
