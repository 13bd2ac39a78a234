/*
 * Makes the hot tab look selected and shows only the hot grid, clearing the other two tabs'
 * backgrounds and colours.
 */
package com.privilin.fm.widget;

import android.view.View;

import com.branobex.childhood.R;

class HotTabClickListener implements View.OnClickListener{
	final AlbumCategoryLayout layout;

	HotTabClickListener(AlbumCategoryLayout layout){
		this.layout=layout;
	}
	@Override
	public void onClick(View v) {
		layout.hotPlayTab.setBackgroundResource(R.drawable.tit_btn_switch_sl);
		layout.hotPlayTab.setTextColor(layout.getResources().getColor(R.color.channel_selected_txt_color));
		// Passing null removes the selected background from the tabs that are not chosen.
		layout.allTab.setBackgroundDrawable(null);
		layout.updateNewTab.setBackgroundDrawable(null);
		layout.allGrid.setVisibility(View.INVISIBLE);
		layout.hotGrid.setVisibility(View.VISIBLE);
		layout.newGrid.setVisibility(View.INVISIBLE);
		layout.updateNewTab.setTextColor(layout.getResources().getColor(R.color.channel_normal_txt_color));
		layout.allTab.setTextColor(layout.getResources().getColor(R.color.channel_normal_txt_color));
	}
	
}
