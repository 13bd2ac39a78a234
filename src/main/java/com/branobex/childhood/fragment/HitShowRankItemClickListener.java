/*
 * Plays a tapped rank entry. Only rows tagged with a HitShowDetailHolder count, and the RadioInfo
 * comes from the tag of the row's name view.
 */
package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerUtils;

class HitShowRankItemClickListener implements AdapterView.OnItemClickListener {
	final HitShowRankActivity activity;

	HitShowRankItemClickListener(HitShowRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows tagged with anything else are ignored.
		if (view.getTag() instanceof com.privilin.fm.adapter.HitShowDetailHolder) {
			TextView t = (TextView) view.findViewById(R.id.hitshow_detail_name);
			RadioInfo info = (RadioInfo) t.getTag();
			// Entries with no info or with a null or empty album URL list are skipped, so play is
			// never called without URLs.
			if (info == null || info.getAlbumUrlList() == null || info.getAlbumUrlList().size() < 1) {
				return;
			}
			
			PlayerUtils.play(info, this.activity.context);
		}
	}
}
