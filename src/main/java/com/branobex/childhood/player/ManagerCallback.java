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

    /**
     * Every report is logged, then passed unchanged to PlayerManager.dispatchStatus.
     */
    @Override
    public void onProgressChanged(int msg, int what, int arg2)
    {
        Log.d("-------------", " status " + msg + " " + what + " " + arg2);
        manager.dispatchStatus(msg,what,arg2);
    }

}
