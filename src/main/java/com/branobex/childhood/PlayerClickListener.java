/*
 * Opens screens from the main activity's header: the settings view starts MineSettingActivity, and
 * both the now-playing layout and its icon start DetailPlayerActivity. Clicks from any other view
 * id are ignored.
 */
package com.branobex.childhood;

import android.content.Intent;
import android.view.View;

import com.branobex.childhood.fragment.DetailPlayerActivity;
import com.branobex.childhood.fragment.MineSettingActivity;

class PlayerClickListener implements View.OnClickListener {
	
	final MainFragmentActivity activity;

	PlayerClickListener(MainFragmentActivity mainfragmentactivity) {
		activity = mainfragmentactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.ll_tit_set:
			intent = new Intent(activity, MineSettingActivity.class);
			activity.startActivity(intent);
			break;
		// The icon and the layout around it share one target, so a tap on either opens the player.
		case R.id.common_playing_player:
		case R.id.ll_common_playing_player:
			intent = new Intent(activity, DetailPlayerActivity.class);
			activity.startActivity(intent);
			break;
		}
	}

}
