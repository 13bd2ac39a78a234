/*
 * ServiceConnection used by PlayerManager's bind. On connect it wraps the binder as the remote
 * service interface and registers the manager's callback. On disconnect it clears that reference
 * and binds again.
 */
package com.branobex.childhood.player;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

class PlayerServiceConnection implements ServiceConnection
{
    final PlayerManager manager;

    PlayerServiceConnection(PlayerManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder)
    {
        manager.service = RemoteChildhoodServiceStub.asInterface(iBinder);
        try {
            manager.service.registerCallback(manager.callback);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName)
    {
        manager.service = null;
        manager.bindPlayService();
    }

}
