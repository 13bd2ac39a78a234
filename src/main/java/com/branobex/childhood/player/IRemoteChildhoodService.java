/*
 * Binder interface for adding and removing a service callback; both calls may throw
 * RemoteException.
 */
package com.branobex.childhood.player;

public interface IRemoteChildhoodService extends android.os.IInterface
{
	public void registerCallback(IRemoteChildhoodServiceCallback callback) throws android.os.RemoteException;
	
	public void unregisterCallback(IRemoteChildhoodServiceCallback callback) throws android.os.RemoteException;
	
}
