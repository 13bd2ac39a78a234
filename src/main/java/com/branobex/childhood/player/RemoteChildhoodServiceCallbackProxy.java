/*
 * Proxy that turns IRemoteChildhoodServiceCallback calls into binder transactions on a remote
 * object. Each call writes the interface token and its arguments into a pooled Parcel and sends it
 * with a blocking transact under code 1 or 2. It rethrows any exception written in the reply and
 * recycles both Parcels in finally.
 */
package com.branobex.childhood.player;

class RemoteChildhoodServiceCallbackProxy implements com.branobex.childhood.player.IRemoteChildhoodServiceCallback
{
	private android.os.IBinder mRemote;
	
	RemoteChildhoodServiceCallbackProxy(android.os.IBinder remote)
	{
		mRemote = remote;
	}
	
	@Override
	public android.os.IBinder asBinder()
	{
		return mRemote;
	}
	@Override
	public void onPlayStateChanged() throws android.os.RemoteException
	{
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.branobex.childhood.player.IRemoteChildhoodServiceCallback");
			mRemote.transact(1, _data, _reply, 0);
			_reply.readException();
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}
	
	@Override
	public void onProgressChanged(int what, int arg1, int arg2) throws android.os.RemoteException
	{
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _reply = android.os.Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.branobex.childhood.player.IRemoteChildhoodServiceCallback");
			// Written as what, arg1, arg2; RemoteChildhoodServiceCallbackStub reads them back in
			// that order.
			_data.writeInt(what);
			_data.writeInt(arg1);
			_data.writeInt(arg2);
			mRemote.transact(2, _data, _reply, 0);
			_reply.readException();
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}
	
}
