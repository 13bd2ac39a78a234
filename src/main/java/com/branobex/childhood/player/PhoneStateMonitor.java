/*
 * Pauses playback while a call is ringing or active and resumes it when the phone goes idle. It
 * reaches the service through the broadcast receiver it was constructed with, so that receiver's
 * playServer must be set before call-state events arrive.
 */
package com.branobex.childhood.player;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneStateMonitor extends PhoneStateListener
{

    final PlayServer.AnyRadio_BroadcastReceiver receiver;

    public PhoneStateMonitor(PlayServer.AnyRadio_BroadcastReceiver broadcastreceiver)
    {
        receiver = broadcastreceiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber)
    {
        Log.d("--------------- onCallStateChanged",
                " onCallStateChanged " + state);
        switch (state)
        {
            case TelephonyManager.CALL_STATE_RINGING :
                PlayServer.pauseForInterruption(receiver.playServer);
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK :
                PlayServer.pauseForInterruption(receiver.playServer);
                break;

            case TelephonyManager.CALL_STATE_IDLE :
                PlayServer.resumeAfterInterruption(receiver.playServer);
                break;

            // Ringing and off-hook both pause playback; any state code not listed above does
            // nothing.
            default :
                break;
        }
    }

}
