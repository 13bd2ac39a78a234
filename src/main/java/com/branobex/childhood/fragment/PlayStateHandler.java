/*
 * Reflects player state in the play indicator. STATE_PLAYING shows the playing image and starts
 * the animation, and STATE_PAUSED stops the animation and shows the idle image. Any other state
 * leaves the indicator as it is.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.branobex.childhood.R;
import com.branobex.childhood.player.PlayerController;

class PlayStateHandler extends Handler {
    final CommonHomeMoreAndFirCategoryActivity activity;

    PlayStateHandler(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The state travels in arg2, not in what.
        int state = message.arg2;
        if (state == PlayerController.STATE_PLAYING) {
            activity.playImage.setImageResource(R.drawable.playing_img);
            activity.startPlayAnimation();
        }
        if (state == PlayerController.STATE_PAUSED) {
            activity.stopPlayAnimation();
            activity.playImage.setImageResource(R.drawable.no_play_img);
        }
    }
}
