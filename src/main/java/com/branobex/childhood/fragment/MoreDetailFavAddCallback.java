/*
 * Relays a favorite-add response to a handler supplied by the caller, carrying favoriteStatus as
 * the message object. The handler then updates the screen on its own thread.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

/**
 * Forwards the parsed favoriteStatus as message 1020. The handler's switch must use the same code.
 */
public class MoreDetailFavAddCallback implements ResponseCallback {
    final CategoryRequestMoreDetailActivity activity;
    /**
     * This field must be non-null, because onResponse sends to it without a check.
     */
    Handler handler;

    public MoreDetailFavAddCallback(
            CategoryRequestMoreDetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(ResponseParser responseParser) {
        Message message = Message.obtain();
        message.what = 1020;
        message.obj = responseParser.favoriteStatus;
        handler.sendMessage(message);
    }
}
