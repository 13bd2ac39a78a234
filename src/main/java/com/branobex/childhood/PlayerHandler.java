/*
 * Updates the main activity from player messages by switching on arg2: it swaps the now-playing
 * image and starts or stops the spin animation, and it launches billing when payment is required.
 */
package com.branobex.childhood;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.AppConstants;
import com.privilin.app.utils.Logger;
import com.branobex.childhood.fragment.CategoryRequestMoreDetailActivity;

class PlayerHandler extends Handler {
	
	final MainFragmentActivity activity;

	PlayerHandler(MainFragmentActivity mainfragmentactivity) {
        activity = mainfragmentactivity;
    }

	@Override
	public void handleMessage( Message message )
    {
		
        switch ( message.arg2 )
        {
        // playback started
        case 3:
			activity.playingIcon.setImageResource(R.drawable.playing_img);
			activity.startPlayAnimation();
            break;

        // playback stopped
        case 8:
        	activity.stopPlayAnimation();
			activity.playingIcon.setImageResource(R.drawable.no_play_img);
        	break;
        // payment required
        case 1042:
			// Billing starts only while the main activity holds AppConstants.userId. The album id
			// comes from the static field, and the result goes to activity.payCallback.
			// resumeAfterPay is cleared afterwards, so a successful payment leads PayCallback to
			// order the album rather than resume playback.
			if (activity.isPlayingActivity()) {
				Logger.log("GameInterface.doBilling");
				pay.sdk.billing.api.BillingGateway.doBilling(activity, true, true, String.valueOf(CategoryRequestMoreDetailActivity.albumId),
						AppConstants.token, null, activity.payCallback);
				CategoryRequestMoreDetailActivity.resumeAfterPay = false;
			}
			break;
		}
    }
}
