/*
 * Handles PlayerController's player events on the handler's thread, choosing by message code.
 * Completion clears started and reports COMPLETED; an error reports ERROR then PAUSED; prepared
 * starts the current player and schedules code 16393 after PREPARE_TIMEOUT_MS. Codes 16391 and
 * 16393 only log.
 */
package com.branobex.childhood.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PlayerEventHandler extends Handler {
    final PlayerController controller;
    PlayerEventHandler(PlayerController controller){
        this.controller=controller;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 16386:{ // completion
                controller.started = false;
                Log.d("------------------", "MEDIA_PLAYER_COMPLETION");
                controller.callback.sendStatus(PlayerController.STATE_COMPLETED);
            }
            break;

            case 16387:{ // error
                controller.callback.sendStatus(PlayerController.STATE_ERROR);
                // Because PAUSED follows ERROR, PAUSED is the last status after an error; started
                // and paused are left unchanged.
                controller.callback.sendStatus(PlayerController.STATE_PAUSED);
            }
            break;
            case 16389:{ // prepared: start, then schedule the timeout message
                // Only the current player starts, and not after a stop.
                if (controller.started && msg.obj == controller.mediaPlayer)
                    controller.mediaPlayer.start();
                // Scheduled even when start was skipped; each prepared message schedules one more.
                controller.eventHandler.sendEmptyMessageDelayed(16393, PlayerController.PREPARE_TIMEOUT_MS);
            }
            break;
            case 16391:
            case 16393:{
                Log.d("----", "----");
            }
            break;

        }

    }
}
