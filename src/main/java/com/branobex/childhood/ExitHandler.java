/*
 * When the delayed message 2001 arrives, clears the activity's pending-exit flag, which ends the
 * two-second window for a second back press.
 */
package com.branobex.childhood;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
    
	final MainFragmentActivity activity;

	ExitHandler( MainFragmentActivity mainfragmentactivity )
    {
        activity = mainfragmentactivity;
    }

    @Override
    public void handleMessage( Message message )
    {
        switch ( message.what )
        {
        case 2001: 
            activity.exitPending = false;
            break;
        }
    }
}
