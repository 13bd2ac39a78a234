package com.branobex.childhood.player;

class RemoteCallbackRegistrar extends RemoteChildhoodServiceStub
{

    final PlayServer server;

    RemoteCallbackRegistrar(PlayServer server)
    {
        this.server = server;
    }

    @Override
    public void registerCallback(IRemoteChildhoodServiceCallback h)
    {
        // Null callbacks are ignored. Each registration resets PlayServer.status to 0.
        if (h != null)
        {
            server.callbacks.register(h);
            PlayServer.status = 0;
        }
    }

    @Override
    public void unregisterCallback(IRemoteChildhoodServiceCallback h)
    {
        if (h != null)
            server.callbacks.unregister(h);
    }

}
