package com.branobex.childhood.player;

/**
 * Client-side Binder that receives callbacks; codes 1 and 2 must match
 * RemoteChildhoodServiceCallbackProxy.
 */
public abstract class RemoteChildhoodServiceCallbackStub
		extends
		android.os.Binder
		implements
		IRemoteChildhoodServiceCallback {

	/**
	 * Cast an IBinder object into an IRemoteChildhoodServiceCallback interface,
	 * generating a proxy if needed.
	 */
	public static IRemoteChildhoodServiceCallback asInterface(android.os.IBinder obj) {
		if ((obj == null)) {
			return null;
		}

		// The same descriptor must be used here, in the constructor and in the proxy, or lookups
		// and enforceInterface fail.
		android.os.IInterface iin = obj.queryLocalInterface("com.branobex.childhood.player.IRemoteChildhoodServiceCallback");
		if (((iin != null) && (iin instanceof IRemoteChildhoodServiceCallback))) {
			return ((IRemoteChildhoodServiceCallback) iin);
		}

		return new RemoteChildhoodServiceCallbackProxy(obj);
	}

	public RemoteChildhoodServiceCallbackStub() {
		this.attachInterface(this, "com.branobex.childhood.player.IRemoteChildhoodServiceCallback");
	}

	@Override
	public android.os.IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
		java.lang.String descriptor = "com.branobex.childhood.player.IRemoteChildhoodServiceCallback";
		switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(descriptor);
				return true;
			}
			case 1: { // onPlayStateChanged
				data.enforceInterface(descriptor);
				this.onPlayStateChanged();
				reply.writeNoException();
				return true;
			}
			case 2: { // onProgressChanged
				data.enforceInterface(descriptor);
				int _arg0;
				// The three ints are read in the order the proxy writes them: what,
				// arg1, arg2. Reordering either side swaps the values.
				_arg0 = data.readInt();
				int _arg1;
				_arg1 = data.readInt();
				int _arg2;
				_arg2 = data.readInt();
				this.onProgressChanged(_arg0, _arg1, _arg2);
				reply.writeNoException();
				return true;
			}
			default: {
				return super.onTransact(code, data, reply, flags);
			}
		}
	}
}
