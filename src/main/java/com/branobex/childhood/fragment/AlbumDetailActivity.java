/*
 * Shows one album's detail page. The RadioInfo passed under "raidoinfo" supplies the URL of the
 * header image, and an AlbumDetailLayout built for this activity is added to the album_list
 * container. The back icon closes the screen, and each pause and resume is reported to
 * MobclickAgent.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.privilin.app.entity.App;
import com.privilin.app.entity.RadioInfo;
import com.privilin.fm.widget.AlbumDetailLayout;
import com.branobex.childhood.R;

//某一专辑详情页
public class AlbumDetailActivity extends Activity implements OnClickListener{

	/**
	 * Loads through Universal Image Loader with memory and disk caching, so a repeat request for
	 * the same URL can be served from cache. FadeInImageListener receives the load events.
	 */
	private  void loadDetailImage(String url,ImageView detailImage){
    	FadeInImageListener listener = new FadeInImageListener();
    	// RGB_565 stores 2 bytes per pixel instead of 4 and drops the alpha channel; a 1000×500
    	// image takes about 1,000,000 bytes rather than 2,000,000.
    	DisplayImageOptions detailOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageLoader.getInstance().displayImage(url, detailImage, detailOptions, listener);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().requestFeature(Window.FEATURE_PROGRESS);//支持进度条
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.album_detail);
		 App.activityList.add(this);
        
		 
		ImageView detailImage=(ImageView) findViewById(R.id.main_detail_img);
		
		Intent intent=getIntent();
		// The key must match, spelling included, the key the launching code used; if the extra is
		// missing, info is null and the next line throws.
		RadioInfo info=(RadioInfo)intent.getExtras().get("raidoinfo");
		loadDetailImage(info.getAlbumDetailImgUrl(),detailImage);
		
		RelativeLayout albumLayout=(RelativeLayout) findViewById(R.id.album_list);
		AlbumDetailLayout detailLayout = new AlbumDetailLayout(this,this);
		// The detail layout is added as a child of album_list, so its contents appear inside that
		// container.
		albumLayout.addView(detailLayout);
		ImageView backToButton = (ImageView) findViewById(R.id.img_back);
		backToButton.setOnClickListener(this);		
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.img_back:
			AlbumDetailActivity.this.finish();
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
