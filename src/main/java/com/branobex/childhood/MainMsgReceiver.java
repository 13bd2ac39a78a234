/*
 * Stops playback through the shared PlayerManager singleton whenever a broadcast reaches this
 * receiver, whatever the intent's action or extras; which broadcasts arrive depends on how the
 * receiver is registered.
 */
package com.branobex.childhood;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.branobex.childhood.player.PlayerManager;

public class MainMsgReceiver extends BroadcastReceiver {
    
	final MainFragmentActivity activity;

    public MainMsgReceiver( MainFragmentActivity mainfragmentactivity )
    {
        activity = mainfragmentactivity;
    }

    @Override
    public void onReceive( Context context, Intent intent )
    {
        PlayerManager.getInstance().stopPlayback();
    }
}
