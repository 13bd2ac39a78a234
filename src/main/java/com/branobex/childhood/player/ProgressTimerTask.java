package com.branobex.childhood.player;

import com.privilin.player.AbsMediaPlayer;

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
        // The main thread may release and replace the player meanwhile, so it is read once.
        AbsMediaPlayer mediaPlayer = controller.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // report the current position and duration
            controller.callback.sendMessage(1001, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
        }

    }
}
