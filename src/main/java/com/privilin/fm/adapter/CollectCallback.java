/*
 * Relays the server's reply to a favorite request onto the adapter's Handler as message 1020,
 * matching the request code RadioListAdapter.collect sends, with the parsed favoriteStatus as the
 * message object.
 */
package com.privilin.fm.adapter;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class CollectCallback implements ResponseCallback
{
    final RadioListAdapter adapter;
    Handler handler;

    public CollectCallback(RadioListAdapter adapter, Handler handler)
    {
        this.adapter = adapter;
        this.handler = handler;
    }

    //把收藏结果转发给handler
    public void onResponse(ResponseParser response)
    {
        Message msg = Message.obtain();
        msg.what = 1020;
        msg.obj = response.favoriteStatus;
        handler.sendMessage(msg);
    }
}
