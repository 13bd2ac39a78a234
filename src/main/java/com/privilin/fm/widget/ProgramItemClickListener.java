/*
 * On a row click, starts the play request for that programme, records its id as selectedId and
 * notifies the adapter so the rows redraw; a null entry is ignored.
 */
package com.privilin.fm.widget;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.PlayCardInfo;

class ProgramItemClickListener implements AdapterView.OnItemClickListener
{
	final ProgramListView outer;
	ProgramItemClickListener(ProgramListView outer)
	{
		this.outer = outer;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
		PlayCardInfo cardInfo = (PlayCardInfo) outer.programs.get(position);
		if(cardInfo != null)
		{
			outer.requestPlayUrl(cardInfo);//请求播放地址
			outer.selectedId = cardInfo.getId();
			outer.adapter.notifyDataSetChanged();
		}
	}
}
