/*
 * Reacts to any message from the network monitor by showing a long toast about the lost connection
 * and clearing UpdateActivity's downloading flag. It does not inspect the message contents.
 */
package com.branobex.childhood;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branobex.childhood.fragment.UpdateActivity;

class NetworkErrorHandler extends Handler {
    
	final MainFragmentActivity activity;

	NetworkErrorHandler(MainFragmentActivity mainfragmentactivity) {
        activity = mainfragmentactivity;
    }

    @Override
    public void handleMessage( Message message )
    {
        Toast.makeText( activity, "当前网络中断，请检测网络", Toast.LENGTH_LONG ).show();
        UpdateActivity.isDownloading = false;
    }
}
