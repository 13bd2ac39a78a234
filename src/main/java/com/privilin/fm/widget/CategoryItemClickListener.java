/*
 * Handles a tap on any cell in the album category grids. It closes the category popup if it is
 * showing, puts the chosen name in the activity's title, and posts to the chosen item's detail
 * URL.
 */
package com.privilin.fm.widget;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.CategoryChooseInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.fm.listener.MapResultCallback;

class CategoryItemClickListener implements AdapterView.OnItemClickListener{
	final AlbumCategoryLayout layout;
	
	CategoryItemClickListener(AlbumCategoryLayout layout){
		this.layout=layout;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if(this.layout.activity.categoryPopup!=null&&this.layout.activity.categoryPopup.isShowing()){
			this.layout.activity.categoryPopup.dismiss();
		}
		// The tapped cell view's tag holds its CategoryChooseInfo, which supplies both the URL and
		// the title.
		CategoryChooseInfo choose=(CategoryChooseInfo)view.getTag();
		String url=choose.getDetailUrl();
		this.layout.activity.titleView.setText(choose.getName());
		MapResultCallback response=new MapResultCallback(this.layout.activity.handler);
		RequestSender sender=RequestSender.getInstance();
		// The reply goes to the activity's handler under code 88 rather than to this layout, and
		// no parameters are sent.
		sender.sendPost(this.layout.context, url, response, 88, null);
		
	}
}
