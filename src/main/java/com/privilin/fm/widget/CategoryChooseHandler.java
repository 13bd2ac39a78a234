/*
 * Applies the category reply from AlbumCategoryLayout's request to its three tabs and grids. On
 * code 89 the message object is taken as a list whose entries 0, 1 and 2 fill the hot, newest and
 * all tabs in that order.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.CategoryChooseList;

import java.util.ArrayList;

class CategoryChooseHandler extends Handler{
	final AlbumCategoryLayout layout;
	
	CategoryChooseHandler(AlbumCategoryLayout layout){
		super();
		this.layout=layout;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 89:{
			CategoryChooseList hot,newest,all;
			// The list is kept on the layout, and a null list leaves the tabs and grids as they
			// were.
			layout.chooseLists=(ArrayList)msg.obj;
			if(layout.chooseLists!=null){
				// Each entry supplies one tab's label and its grid items, and a null entry leaves
				// that tab unchanged.
				hot=(CategoryChooseList) layout.chooseLists.get(0);
				if(hot!=null){
					layout.hotPlayTab.setText(hot.getChooseName());
					layout.hotAdapter.items=hot.getCategoryList();
					layout.hotAdapter.notifyDataSetChanged();
				}
				
				newest=(CategoryChooseList)layout.chooseLists.get(1);
				if(newest!=null){
					layout.updateNewTab.setText(newest.getChooseName());
					layout.newAdapter.items=newest.getCategoryList();
					layout.newAdapter.notifyDataSetChanged();
				}
				
				all=(CategoryChooseList)layout.chooseLists.get(2);
				if(all!=null){
					layout.allTab.setText(all.getChooseName());
					layout.allAdapter.items=all.getCategoryList();
					layout.allAdapter.notifyDataSetChanged();
				}
			}
		}
		}
	}

}
