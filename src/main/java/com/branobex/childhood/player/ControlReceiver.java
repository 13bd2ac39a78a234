/*
 * Handles three control broadcasts against the player. Play/pause flips the service's paused state
 * based on the shared static status. Next and previous reset the shared selection fields in
 * AppConstants to zero before asking the PlayerManager singleton to move.
 */
package com.branobex.childhood.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privilin.app.utils.AppConstants;

class ControlReceiver extends BroadcastReceiver
{

    final PlayServer server;

    ControlReceiver(PlayServer playserver)
    {
        server = playserver;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (action.equals("cnr.fm.action.playcontrol"))
        {
            // The toggle reads the static PlayServer.status instead of querying the service, so it
            // relies on that value being current; any status other than paused, including idle,
            // leads to pausing.
            if (PlayerManager.isPaused(PlayServer.status))
            {
                server.setPaused(false);
            }
            else
            {
                server.setPaused(true);
            }
        }
        // These are separate ifs rather than else-ifs, but each compares against a distinct
        // string, so at most one branch runs per broadcast.
        if (action.equals("cnr.fm.action.playcontrol.next"))
        {
            AppConstants.selectedIndex = 0;
            AppConstants.itemCount = 0;
            AppConstants.pageIndex = 0;
            PlayerManager.getInstance().next();
        }
        if (action.equals("cnr.fm.action.playcontrol.before"))
        {
            AppConstants.selectedIndex = 0;
            AppConstants.itemCount = 0;
            AppConstants.pageIndex = 0;
            PlayerManager.getInstance().previous();
        }
    }

}
