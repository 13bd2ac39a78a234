/*
 * Handler that keeps the foreground notification's play and pause buttons in step with playback
 * status. Each message's arg2 is read as a status code: 3 shows the pause button and hides play,
 * and 8 does the reverse.
 */
package com.branobex.childhood.player;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import com.branobex.childhood.R;

class NotificationUpdater extends Handler
{
    final PlayServer server;

    private final RemoteViews views;

    private final Notification notification;

    NotificationUpdater(PlayServer server, RemoteViews views, Notification notification)
    {
        this.server = server;
        this.views = views;
        this.notification = notification;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.arg2)
        {
            case 3:
                views.setViewVisibility(R.id.noty_img_pause,
                        View.VISIBLE);
                views.setViewVisibility(R.id.noty_img_play,
                        View.GONE);
                break;
            case 8:
                views.setViewVisibility(R.id.noty_img_play,
                        View.VISIBLE);
                views.setViewVisibility(R.id.noty_img_pause,
                        View.GONE);
            default:
                break;
        }
        // This runs for every message, so an unknown status code still reposts the same
        // notification object with whatever RemoteViews state it already had.
        server.startForeground(R.style.dialog1, notification);
    }
}
