/*
 * Plays a completed download when its row is tapped. It builds a RadioInfo with one PlayUrlItem
 * pointing at the task's destination URL and uses the task's unique id for both ids. It sets the
 * type to "5", passes the RadioInfo to PlayerUtils.playUrl and then asks the activity to animate
 * the tapped view.
 */
package com.privilin.fm.widget;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.PlayUrlItem;
import com.privilin.app.entity.RadioInfo;
import com.privilin.download.DownloadTask;
import com.branobex.childhood.player.PlayerUtils;

import java.util.ArrayList;

class DownloadedItemClickListener implements AdapterView.OnItemClickListener {
	final DownloadedPage owner;

	DownloadedItemClickListener(DownloadedPage owner) {
		super();
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		RadioInfo info = new RadioInfo();
		// The position indexes owner.downloads directly, so this must be the same list the adapter
		// shows.
		DownloadTask task = (DownloadTask) this.owner.downloads.get(position);
		ArrayList urls = new ArrayList();
		urls.add(new PlayUrlItem());
		((PlayUrlItem) urls.get(0)).setUrl(task.getDestUrl());
		((PlayUrlItem) urls.get(0)).setId(Integer.parseInt(task.getUniqueId()));
		// parseInt throws NumberFormatException if the unique id is not a decimal integer.
		info.setId(Integer.parseInt(task.getUniqueId()));
		info.setAlbumUrlList(urls);
		info.setType("5");
		info.setRecommed(task.getTitle());
		info.setName(task.getEpisode());
		PlayerUtils.playUrl(info, owner.activity, "100");
		owner.activity.startAnimation(view);
	}
}
