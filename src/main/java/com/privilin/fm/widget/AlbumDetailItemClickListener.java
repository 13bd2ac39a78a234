/*
 * Opens DetailPlayerActivity from the view's context on any row click; the position and id are not
 * read, so every row starts the same screen with no extras.
 */
package com.privilin.fm.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branobex.childhood.fragment.DetailPlayerActivity;

class AlbumDetailItemClickListener implements AdapterView.OnItemClickListener
{
	final AlbumDetailView outer;
	AlbumDetailItemClickListener(AlbumDetailView outer)
	{
		this.outer = outer;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
		Intent intent = new Intent(outer.getContext(), DetailPlayerActivity.class);
		outer.getContext().startActivity(intent);
	}
}
