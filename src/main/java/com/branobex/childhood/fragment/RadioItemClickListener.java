/*
 * Starts playback of the tapped center grid item and then shows the guide animation from that cell
 * to the player icon. The RadioInfo comes from the cell view's tag.
 */
package com.branobex.childhood.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privilin.app.entity.RadioInfo;
import com.branobex.childhood.player.PlayerUtils;

class RadioItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment fragment;
    RadioItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlayerUtils.play((RadioInfo) view.getTag(), this.fragment.getActivity());
        // The tapped view's screen position becomes the guide's start point.
        this.fragment.showPlayerGuide(view);
    
}

}
