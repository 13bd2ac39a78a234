/*
 * Stops playback through the PlayerManager singleton when a task-removed broadcast arrives; the
 * action and the package extra must both match exactly.
 */
package com.branobex.childhood.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TaskRemovedReceiver extends BroadcastReceiver
{

    final PlayServer server;

    TaskRemovedReceiver(PlayServer server)
    {
        this.server = server;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Calling equals on the constant means a missing action or a missing extra yields false
        // rather than throwing.
        if ("lenovo.intent.action.TASK_REMOVED_FROM_RECENT".equals(intent
                .getAction())
                && "InternetRadio.all".equals(intent
                .getStringExtra("package")))
            PlayerManager.getInstance().stopPlayback();
    }
}
