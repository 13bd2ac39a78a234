/*
 * Opens WebActivity from the host fragment's activity when a banner page is tapped;
 * HomeBannerAdapter attaches one instance to each page view, whose tag holds that page's
 * RadioInfo.
 */
package com.privilin.fm.adapter;

import android.content.Intent;
import android.view.View;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.WebActivity;

class BannerClickListener implements View.OnClickListener {

	final HomeBannerAdapter adapter;

	BannerClickListener(HomeBannerAdapter homeBannerAdapter) {
		adapter = homeBannerAdapter;
	}

	@Override
	public void onClick(View v) {

		RadioInfo banner = (RadioInfo) v.getTag();

		Intent intent = new Intent(adapter.host.getActivity(), WebActivity.class);

		adapter.host.getActivity().startActivity(intent);
	}

}
