/*
 * Applies search replies to the album page, showing either the filtered albums or the empty text.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.privilin.app.entity.RadioInfo;

import java.util.ArrayList;

class SearchResultHandler extends Handler
{
	final SearchResultView outer;
	SearchResultHandler(SearchResultView outer)
	{
		this.outer = outer;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case 95://查询全部结果
			{
				outer.allResults = (ArrayList<RadioInfo>) msg.obj;//搜索到的所有结果
				// Page 0 is always the SearchAlbumResultView added in SearchResultView.initViews.
				outer.albumView = (SearchAlbumResultView)outer.pages.get(0);	
				/*如果数据不为空，那么需要将数据分类， 以及用于数据显示 */
				if(outer.allResults != null && outer.allResults.size() > 0)
				{
					outer.results = new ArrayList<RadioInfo>();//搜索到的专辑
					// Keeps only results whose type is "4": types "1", "4", "4" give two albums
					// and show the list, while "1", "2" give none and show the empty text.
					// outer.type ends as the type of the last result, and "4".equals treats a null
					// type as non-matching.
					for(int i=0; i < outer.allResults.size(); ++i)
					{
						outer.type = ((RadioInfo) outer.allResults.get(i)).getType();
						if("4".equals(outer.type)){
							outer.results.add((RadioInfo) outer.allResults.get(i));//搜索到的专辑信息
						}
					}
					if(outer.results.size() == 0){
						outer.albumView.emptyView.setVisibility(View.VISIBLE);//设置data表中没有相关信息
						outer.albumView.listView.setVisibility(View.GONE);
					}else{
						outer.albumView.emptyView.setVisibility(View.GONE);
						outer.albumView.listView.setVisibility(View.VISIBLE);
						outer.albumView.adapter.items = outer.results;
						outer.albumView.adapter.notifyDataSetChanged();
					}
				}
				else
				{
					// A null or empty reply shows the empty text as well.
					outer.albumView.emptyView.setVisibility(View.VISIBLE);//设置data表中没有相关信息
					outer.albumView.listView.setVisibility(View.GONE);
				}
				break;
			}
			default:
				break;
		}
	}
}
