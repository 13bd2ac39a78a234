/*
 * Binder interface the service calls back through: a play-state change, and a progress event
 * carrying three ints.
 */
package com.branobex.childhood.player;

public interface IRemoteChildhoodServiceCallback extends android.os.IInterface {
    public void onPlayStateChanged() throws android.os.RemoteException;

    public void onProgressChanged(int what, int arg1, int arg2) throws android.os.RemoteException;
}
