/*
 * Plays the tapped radio and then opens DetailPlayerActivity.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.player.PlayerUtils;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
	
	final ProvinceHandler provinceHandler;

	ProvinceItemClickListener(ProvinceHandler provinceHandler) {
		this.provinceHandler = provinceHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reading the item from the parent's adapter lets one listener class serve every category
		// list that ProvinceHandler adds, whatever data it holds.
		PlayerUtils.play((RadioInfo) parent.getItemAtPosition(position), provinceHandler.provinceActivity);
		// The intent has no extras, and the detail screen starts after playback has been
		// requested.
		Intent intent = new Intent(provinceHandler.provinceActivity, DetailPlayerActivity.class);
		provinceHandler.provinceActivity.startActivity(intent);
	}
}
