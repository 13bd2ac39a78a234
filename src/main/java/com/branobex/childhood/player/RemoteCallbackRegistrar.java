/*
 * Binder stub the service hands to clients. It adds or removes callbacks in the server's callback
 * list, and each new registration resets the shared PlayServer status to 0. Null callbacks are
 * ignored.
 */
package com.branobex.childhood.player;

class RemoteCallbackRegistrar extends RemoteChildhoodServiceStub
{

    final PlayServer server;

    RemoteCallbackRegistrar(PlayServer server)
    {
        this.server = server;
    }

    @Override
    public void registerCallback(IRemoteChildhoodServiceCallback callback)
    {
        if (callback != null)
        {
            server.callbacks.register(callback);
            PlayServer.status = 0;
        }
    }

    @Override
    public void unregisterCallback(IRemoteChildhoodServiceCallback callback)
    {
        if (callback != null)
            server.callbacks.unregister(callback);
    }

}
