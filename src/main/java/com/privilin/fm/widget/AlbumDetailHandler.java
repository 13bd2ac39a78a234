/*
 * Applies album list replies on its looper's thread: the ArrayList in message 100 replaces the
 * adapter's items, then the adapter is notified; other codes are ignored.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class AlbumDetailHandler extends Handler
{
	final AlbumDetailView outer;
	AlbumDetailHandler(AlbumDetailView outer)
	{
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) 
	{
		super.handleMessage(msg);
		switch(msg.what)
		{
		
			case 100:
			{
				ArrayList items = (ArrayList)msg.obj;
				outer.adapter.items = items;
				outer.adapter.notifyDataSetChanged();
				break;
			}
			default:
				break;
		}
	}
}
