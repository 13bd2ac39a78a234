/*
 * Opens the album detail screen for a search result row.
 */
package com.privilin.fm.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity;

class SearchAlbumItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchAlbumResultView outer;
	SearchAlbumItemClickListener(SearchAlbumResultView outer)
	{
		this.outer = outer;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
		//获取到RadioInfo对象
		TextView albumName = (TextView)view.findViewById(R.id.search_album_name);
		// The RadioInfo is read from the tag on the row's album name view, so the adapter must
		// have set it there.
		RadioInfo radio = (RadioInfo) albumName.getTag();
		Intent intent = new Intent(outer.context,CategoryRequestMoreDetailActivity.class);
		// This is the same "raidoinfo" key that AlbumDetailView and AlbumIntroductionView read;
		// the result comes back with outer.requestCode, 80 by default.
		intent.putExtra("raidoinfo", radio);
		outer.activity.startActivityForResult(intent,outer.requestCode);
	}
}
