/*
 * Receives callbacks from the playback service and passes progress and status events to the
 * PlayerManager it was created for; play-state change notifications are ignored.
 */
package com.branobex.childhood.player;

import android.util.Log;

class ManagerCallback extends RemoteChildhoodServiceCallbackStub
{

    final PlayerManager manager;

    ManagerCallback(PlayerManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onPlayStateChanged()
    {

    }

    @Override
    public void onProgressChanged(int what, int arg1, int arg2)
    {
        Log.d("-------------", " status " + what + " " + arg1 + " " + arg2);
        manager.dispatchStatus(what,arg1,arg2);
    }

}
