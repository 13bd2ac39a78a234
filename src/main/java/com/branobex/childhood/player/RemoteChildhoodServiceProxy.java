/*
 * Proxy for IRemoteChildhoodService: registerCallback and unregisterCallback become binder
 * transactions with codes 1 and 2, and RemoteChildhoodServiceStub.onTransact dispatches on the
 * same numbers. Each call sends the interface token and the callback's binder, then waits for the
 * reply. It rethrows any remote exception and recycles both Parcels in finally.
 */
package com.branobex.childhood.player;

class RemoteChildhoodServiceProxy implements com.branobex.childhood.player.IRemoteChildhoodService
{
	private android.os.IBinder mRemote;
	
	RemoteChildhoodServiceProxy(android.os.IBinder remote)
	{
		mRemote = remote;
	}
	
	@Override
	public android.os.IBinder asBinder()
	{
		return mRemote;
	}
	@Override
	public void registerCallback(com.branobex.childhood.player.IRemoteChildhoodServiceCallback callback) throws android.os.RemoteException
	{
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.branobex.childhood.player.IRemoteChildhoodService");
			// A null callback is sent as a null binder, which the stub's asInterface turns back
			// into null.
			_data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
			mRemote.transact(1, _data, _reply, 0);
			_reply.readException();
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}
	
	@Override
	public void unregisterCallback(com.branobex.childhood.player.IRemoteChildhoodServiceCallback callback) throws android.os.RemoteException
	{
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.branobex.childhood.player.IRemoteChildhoodService");
			_data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
			mRemote.transact(2, _data, _reply, 0);
			_reply.readException();
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}
	
}
