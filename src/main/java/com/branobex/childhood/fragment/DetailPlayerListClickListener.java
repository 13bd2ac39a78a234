/*
 * Plays a tapped program from the detail player's list. It then updates the activity's highlight,
 * title, download button and current RadioInfo to match, taking the program from the tag of the
 * item's name view.
 */
package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerUtils;

class DetailPlayerListClickListener implements AdapterView.OnItemClickListener {
	final DetailPlayerActivity activity;

	DetailPlayerListClickListener(DetailPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		// The activity's download click counter goes back to zero on every tap.
		this.activity.downloadClicks = 0;
		TextView t = (TextView) view.findViewById(R.id.album_list_item_rdname);
		RadioInfo radioInfo = (RadioInfo) t.getTag();
		PlayerUtils.play(radioInfo, this.activity);
		// The adapter gets the new playing id before notifyDataSetChanged below, so the redrawn
		// rows see it.
		this.activity.programAdapter.playingId = radioInfo.getId();
		this.activity.radioInfo.setProgramId(radioInfo.getId());
		this.activity.programList.setSelection(position);
		this.activity.programAdapter.notifyDataSetChanged();
		this.activity.programNameText.setText(radioInfo.getRecommed());
		// This runs after the program id is set but before the download URL and name are copied.
		// The button update therefore sees the new id together with the previous program's URL and
		// name.
		this.activity.updateDownloadButton(this.activity.downloader, String.valueOf(this.activity.radioInfo.getProgramId()));
		
		this.activity.radioInfo.setDownloadUrl(radioInfo.getDownloadUrl());
		this.activity.radioInfo.setName(radioInfo.getRecommed());
	}
}
