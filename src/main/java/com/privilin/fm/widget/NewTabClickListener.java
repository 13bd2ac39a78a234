/*
 * Makes the newest tab look selected and shows only the newest grid, clearing the other two tabs'
 * backgrounds and colours.
 */
package com.privilin.fm.widget;

import android.view.View;

import com.branobex.childhood.R;

class NewTabClickListener implements View.OnClickListener{
	final AlbumCategoryLayout layout;

	NewTabClickListener(AlbumCategoryLayout layout){
		this.layout=layout;
	}
	@Override
	public void onClick(View v) {
		layout.updateNewTab.setBackgroundResource(R.drawable.tit_btn_switch_sl);
		layout.updateNewTab.setTextColor(layout.getResources().getColor(R.color.channel_selected_txt_color));
		layout.allTab.setBackgroundDrawable(null);
		layout.hotPlayTab.setBackgroundDrawable(null);
		layout.allGrid.setVisibility(View.INVISIBLE);
		layout.hotGrid.setVisibility(View.INVISIBLE);
		// Exactly one grid is visible at a time, and the other two become INVISIBLE.
		layout.newGrid.setVisibility(View.VISIBLE);
		layout.allTab.setTextColor(layout.getResources().getColor(R.color.channel_normal_txt_color));
		layout.hotPlayTab.setTextColor(layout.getResources().getColor(R.color.channel_normal_txt_color));
	}
	
}
