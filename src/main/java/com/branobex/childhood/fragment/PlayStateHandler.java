package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.branobex.childhood.R;

class PlayStateHandler extends Handler {
    final CommonHomeMoreAndFirCategoryActivity activity;

    PlayStateHandler(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // arg2 carries the player state: 3 is playing and 8 is stopped. Any other value is
        // ignored.
        int state = message.arg2;
        if (state == 3) {
            activity.playImage.setImageResource(R.drawable.playing_img);
            activity.startPlayAnimation();
        }
        if (state == 8) {
            activity.stopPlayAnimation();
            activity.playImage.setImageResource(R.drawable.no_play_img);
        }
    }
}
