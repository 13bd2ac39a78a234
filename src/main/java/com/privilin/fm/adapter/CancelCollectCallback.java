/*
 * Relays the server's reply to an unfavorite request onto the adapter's Handler as message 1021,
 * the same code RadioListAdapter.cancelCollect passes as its request code, with the parsed
 * favoriteStatus as the message object.
 */
package com.privilin.fm.adapter;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class CancelCollectCallback implements ResponseCallback {

    final RadioListAdapter adapter;
    Handler handler;

    public CancelCollectCallback(RadioListAdapter adapter, Handler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }

    //把取消收藏结果转发给handler
    @Override
    public void onResponse(ResponseParser response) {
        Message msg = Message.obtain();
        msg.what = 1021;
        msg.obj = response.favoriteStatus;
        handler.sendMessage(msg);
    }

}
