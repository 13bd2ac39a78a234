/*
 * Relays the reply to a favourite-cancel request onto a Handler: onResponse posts a pooled Message
 * with what 1021 carrying the response's favoriteStatus, even when that status is null.
 */
package com.privilin.fm.adapter;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class ChannelCancelCollectCallback implements ResponseCallback {

    final ChannelListAdapter adapter;
    Handler handler;
    
    public ChannelCancelCollectCallback(ChannelListAdapter adapter, Handler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }
    
    @Override
    public void onResponse(ResponseParser response) {
				Message msg = Message.obtain();
				msg.what = 1021;
				msg.obj = response.favoriteStatus;
				handler.sendMessage(msg);
    }
}
