/*
 * Switches an AlbumCategoryLayout to its first tab when clicked. It styles allTab as selected,
 * clears the background and sets the normal text color on the other two tabs, and leaves allGrid
 * as the only visible grid.
 */
package com.privilin.fm.widget;

import android.view.View;

import com.branobex.childhood.R;

class AllTabClickListener implements View.OnClickListener{
	final AlbumCategoryLayout layout;

	AllTabClickListener(AlbumCategoryLayout layout){
		this.layout=layout;
	}
	@Override
	public void onClick(View v) {
		layout.allTab.setBackgroundResource(R.drawable.tit_btn_switch_sl);
		layout.allTab.setTextColor(layout.getResources().getColor(R.color.channel_selected_txt_color));
		layout.hotPlayTab.setBackgroundDrawable(null);
		layout.updateNewTab.setBackgroundDrawable(null);
		layout.hotPlayTab.setTextColor(layout.getResources().getColor(R.color.channel_normal_txt_color));
		layout.updateNewTab.setTextColor(layout.getResources().getColor(R.color.channel_normal_txt_color));
		layout.allGrid.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE, so the hidden grids still take part in layout.
		layout.hotGrid.setVisibility(View.INVISIBLE);
		layout.newGrid.setVisibility(View.INVISIBLE);
	}
	
}
