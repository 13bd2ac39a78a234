/*
 * Handler made by RadioListAdapter that receives the favorite and unfavorite replies posted by
 * CollectCallback (1020) and CancelCollectCallback (1021); both cases end with break and take no
 * further action.
 */
package com.privilin.fm.adapter;

import android.os.Handler;
import android.os.Message;

class ListHandler extends Handler {

    final RadioListAdapter adapter;

    ListHandler(RadioListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        switch (msg.what) {
            case 1020:
                break;
            case 1021:

                break;
        }
    }
}
