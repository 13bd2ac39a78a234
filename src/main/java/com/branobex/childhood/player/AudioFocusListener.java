/*
 * Translates audio-focus changes into pause and resume calls on the playback service it was built
 * with. Permanent and transient gains both resume, permanent and transient losses both pause, and
 * any other focus code, such as a ducking loss, is ignored.
 */
package com.branobex.childhood.player;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener
{

    final PlayServer server;

    AudioFocusListener(PlayServer server)
    {
        this.server = server;
    }

    @Override
    public void onAudioFocusChange(int focusChange)
    {

        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // resume playback
                PlayServer.resumeAfterInterruption(server);
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // pause playback while focus is lost
                PlayServer.pauseForInterruption(server);
                break;
        }
    }

}
