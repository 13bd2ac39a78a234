/*
 * Tracks the player state from arg2 and updates DetailPlayerActivity. Paused shows the play button
 * and playing shows the pause button. Error marks the item unplayable, resets currentPage and
 * shows a toast. Completion loads the next program of an album unless the finished item is the
 * album's last.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.branobex.childhood.player.PlayerController;
import com.branobex.childhood.player.PlayerManager;

class PlayerStateHandler extends Handler {
    final DetailPlayerActivity activity;

    PlayerStateHandler(DetailPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        activity.playState = msg.arg2;
        if (activity.playState == PlayerController.STATE_PAUSED) {
            activity.showPlayButton();
        } else if (activity.playState == PlayerController.STATE_PLAYING) {
            activity.showPauseButton();
        } else if (activity.playState == PlayerController.STATE_COMPLETED) {

            // Items of type 6 never advance on completion. For other items, the album list and the
            // current item's id decide.
            if (!(activity.radioInfo.getType().equals("6"))) {
                if (!PlayerManager.getInstance().getCurrentItem().getId().equals("") && activity.radioInfo.getAlbumUrlList() != null) {
                    // The current item's string id is parsed and compared with the int id of the
                    // album's last entry. A match means the album has ended, so only the play
                    // button is shown.
                    if (activity.radioInfo.getAlbumUrlList().get(activity.radioInfo.getAlbumUrlList().size() - 1).getId() == Integer.valueOf(PlayerManager
                            .getInstance().getCurrentItem().getId()).intValue()) {            //进入专辑最后一期节目
                        activity.showPlayButton();

                    } else {                                                    //点播段节目继续播放下一期
                        activity.loadProgramInfo(PlayerManager.getInstance().getCurrentItem().playUrl, PlayerManager.getInstance().getCurrentItem().getPlayId());
                    }
                }
            }
        } else if (activity.playState == PlayerController.STATE_ERROR) {

            activity.playable = false;
            activity.currentPage = 1;
            activity.pauseButton.setVisibility(View.GONE);
            activity.playButton.setVisibility(View.VISIBLE);
            Toast.makeText(activity, "当前网路状况不好，无法链接到播放源", Toast.LENGTH_SHORT).show();
        }
    }
}
