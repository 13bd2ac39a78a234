/*
 * Shows an album's programme list. Construction inflates the list, reads the RadioInfo from the
 * activity's intent, then requests the album list. The reply reaches AlbumListCallback, which
 * posts message 100 to AlbumDetailHandler, and that handler fills the adapter.
 */
package com.privilin.fm.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.privilin.app.entity.RadioInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.fm.adapter.AlbumDetailAdapter;
import com.branobex.childhood.R;

public class AlbumDetailView extends PagedRelativeLayout
{
	private RadioInfo radio;
	public ListView listView;
	AlbumDetailAdapter adapter;
	/**
	 * Created while the view is constructed, so it is bound to the looper of the constructing
	 * thread.
	 */
	private Handler handler = new AlbumDetailHandler(this);
	Activity activity;
	
	public AlbumDetailView(Context context,Activity activity)
	{
		super(context);
		this.activity = activity;
		initView();
	}
	
	private void initView()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.album_detail_list,null);
		listView = (ListView) view.findViewById(R.id.list_album_item);
		adapter = new AlbumDetailAdapter(context);
		listView.setAdapter(adapter);
		// The starting intent must carry a RadioInfo extra under "raidoinfo"; getData reads its
		// album list URL, so this line has to run first.
		radio = (RadioInfo) activity.getIntent().getExtras().get("raidoinfo"); 
		listView.setOnItemClickListener(new AlbumDetailItemClickListener(this));
		addView(view);
		getData();//初始化访问网络的数据模块
	}
	
	private void getData()
	{
		AlbumListCallback callback = new AlbumListCallback(this,handler);//专辑列表回调函数
		RequestSender.getInstance().send(context, radio.getAlbumListUrl(), callback, 1004);	
	}

}
