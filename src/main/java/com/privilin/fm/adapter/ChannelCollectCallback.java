/*
 * Relays the reply to a favourite request onto a Handler: onResponse posts a pooled Message with
 * what 1020 carrying the response's favoriteStatus, with no check on that value.
 */
package com.privilin.fm.adapter;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class ChannelCollectCallback implements ResponseCallback {
	final ChannelListAdapter adapter;
    Handler handler;
    
    public ChannelCollectCallback(ChannelListAdapter adapter, Handler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }
    
    @Override
    public void onResponse(ResponseParser response) {
				Message msg = Message.obtain();
				msg.what = 1020;
				msg.obj = response.favoriteStatus;
				handler.sendMessage(msg);
    }
}
