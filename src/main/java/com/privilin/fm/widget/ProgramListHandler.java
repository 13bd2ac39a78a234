/*
 * Handles the replies to ProgramListView's requests, matching the codes it sends: 77 plays the
 * returned PlayUrlItem for outer.radio, and 91 installs the programme list.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.entity.PlayUrlItem;
import com.branobex.childhood.player.PlayerUtils;

import java.util.ArrayList;

class ProgramListHandler extends Handler
{
	final ProgramListView outer;
	ProgramListHandler(ProgramListView outer)
	{
		this.outer = outer;
	}


	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case 77://播放指定日期的节目
			{
				PlayUrlItem url = (PlayUrlItem) msg.obj;
				PlayerUtils.playItem(outer.radio, outer.context, url);
				break;
			}
			case 91:
			{
				// programs takes the reply even when it is null or empty, but the adapter keeps
				// its previous rows in that case.
				outer.programs = (ArrayList) msg.obj;
				if(outer.programs != null && outer.programs.size() > 0)
				{
					outer.adapter.items = outer.programs;
					outer.adapter.notifyDataSetChanged();
				}
				break;
			}
			default:
				break;
		}
	}
}
