/*
 * Receives the messages that the favourite callbacks post for ChannelListAdapter; handleMessage
 * passes each to the base Handler, and its switch has only a default branch.
 */
package com.privilin.fm.adapter;

import android.os.Handler;
import android.os.Message;

class ChannelListHandler extends Handler {
    final ChannelListAdapter adapter;
    
    ChannelListHandler(ChannelListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
		default:
			break;
		}
    }

}
