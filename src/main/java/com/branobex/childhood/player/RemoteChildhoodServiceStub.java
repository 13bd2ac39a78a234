/*
 * Service-side base for IRemoteChildhoodService: a subclass supplies registerCallback and
 * unregisterCallback, and onTransact unpacks incoming transactions into those calls. asInterface
 * gives a caller the local object when the binder lives in its own process, and a
 * RemoteChildhoodServiceProxy otherwise.
 */
package com.branobex.childhood.player;

public abstract class RemoteChildhoodServiceStub extends android.os.Binder implements IRemoteChildhoodService
{
    /**
	 * Cast an IBinder object into an IRemoteChildhoodService interface,
	 * generating a proxy if needed.
	 */
	public static IRemoteChildhoodService asInterface(android.os.IBinder obj)
	{
		if ((obj==null)) {
			return null;
		}
		// queryLocalInterface returns the object the constructor attached only within the same
		// process, so local callers skip marshalling.
		android.os.IInterface iin = obj.queryLocalInterface("com.branobex.childhood.player.IRemoteChildhoodService");
		if (((iin!=null)&&(iin instanceof IRemoteChildhoodService))) {
			return ((IRemoteChildhoodService)iin);
		}
		return new RemoteChildhoodServiceProxy(obj);
	}
	
	public RemoteChildhoodServiceStub()
	{
		this.attachInterface(this, "com.branobex.childhood.player.IRemoteChildhoodService");
	}
	
	@Override
	public android.os.IBinder asBinder()
	{
		return this;
	}
	
	@Override
	public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
	{
		java.lang.String descriptor = "com.branobex.childhood.player.IRemoteChildhoodService";
		switch (code)
		{
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(descriptor);
				return true;
			}
			case 1: // registerCallback
			{
				// enforceInterface rejects a transaction whose token differs from this descriptor
				// before any argument is read.
				data.enforceInterface(descriptor);
				IRemoteChildhoodServiceCallback _arg0;
				// The callback arrives as a binder and is wrapped by
				// RemoteChildhoodServiceCallbackStub.asInterface, as a proxy when it lives in
				// another process.
				_arg0 = RemoteChildhoodServiceCallbackStub.asInterface(data.readStrongBinder());
				this.registerCallback(_arg0);
				reply.writeNoException();
				return true;
			}
			case 2: // unregisterCallback
			{
				data.enforceInterface(descriptor);
				IRemoteChildhoodServiceCallback _arg0;
				_arg0 = RemoteChildhoodServiceCallbackStub.asInterface(data.readStrongBinder());
				this.unregisterCallback(_arg0);
				reply.writeNoException();
				return true;
			}
			// Codes other than 1, 2 and INTERFACE_TRANSACTION go to Binder's own handling.
			default:
			{
				return super.onTransact(code, data, reply, flags);
			}
		}
	}
}
