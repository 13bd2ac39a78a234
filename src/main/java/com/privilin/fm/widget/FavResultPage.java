/*
 * A single pager page holding the favorites list. It inflates its layout, wires a FavAdapter to a
 * ListView and exposes the list, adapter and empty-message view for FavoritesLayout to fill and
 * toggle.
 */
package com.privilin.fm.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.fm.adapter.FavAdapter;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.FavActivity;

import java.util.ArrayList;

public class FavResultPage extends PagedRelativeLayout {
	public TextView emptyView;
	public FavAdapter adapter;
	public ListView listView;
	public ArrayList items;
	FavActivity activity;

	public FavResultPage(FavActivity activity) {
		super(activity);
		// Must exist before init, which hands it to the adapter.
		this.items = new ArrayList();
		this.activity = activity;
		this.init();
	}

	public void init() {
		View content = LayoutInflater.from(this.activity).inflate(
				R.layout.fav_result_album_layout, null);
		this.listView = (ListView) content.findViewById(R.id.fav_album_listview);
		this.adapter = new FavAdapter(this.activity, this.items);
		this.listView.setAdapter(this.adapter);
		this.emptyView = (TextView) content.findViewById(R.id.fav_album_null);
		// Existing children are cleared first, so calling init again swaps in a fresh list and
		// adapter rather than adding a second copy.
		this.removeAllViews();
		this.addView(content, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
