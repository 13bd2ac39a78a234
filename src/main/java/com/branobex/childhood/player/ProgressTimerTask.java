package com.branobex.childhood.player;

import java.util.TimerTask;

/**
 * Runs every second on the Timer background thread, not the main thread. It reports only while the
 * player is playing.
 */
class ProgressTimerTask extends TimerTask {
    final PlayerController controller;

    ProgressTimerTask(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.mediaPlayer != null && controller.mediaPlayer.isPlaying()) {
            // report the current position and duration
            controller.callback.sendMessage(1001, controller.mediaPlayer.getCurrentPosition(), controller.mediaPlayer.getDuration());
        }

    }
}
