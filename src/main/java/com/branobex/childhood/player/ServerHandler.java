/*
 * Service-side handler for engine messages. A what-1000 message with arg1 10 stops the current
 * item and starts the next one. Other 1000 messages set PlayServer.status from arg2 and are
 * forwarded, and 1001 messages are forwarded unchanged.
 */
package com.branobex.childhood.player;

import android.os.Handler;
import android.os.Message;

class ServerHandler extends Handler
{

    final PlayServer server;

    ServerHandler(PlayServer server)
    {
        this.server = server;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 1000)
        {
            if (msg.arg1 == 10)
            {
                server.stopCurrent();
                server.startNext();
            }
            else
            {
                PlayServer.status = msg.arg2;
                PlayServer.forwardMessage(server, msg);
            }
        }
        if (msg.what == 1001)
            PlayServer.forwardMessage(server, msg);
    }

}
