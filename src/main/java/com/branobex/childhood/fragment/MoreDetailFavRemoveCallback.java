/*
 * Relays a favorite-remove response to the given handler with favoriteStatus as the message
 * object. It mirrors the add callback but uses its own code, so one handler can tell the two
 * apart.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

/**
 * Forwards the parsed favoriteStatus as message 1021. The handler's switch must use the same code.
 */
public class MoreDetailFavRemoveCallback implements ResponseCallback {
    final CategoryRequestMoreDetailActivity activity;
    /**
     * This field must be non-null, because onResponse sends to it without a check.
     */
    Handler handler;

    public MoreDetailFavRemoveCallback(
            CategoryRequestMoreDetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(ResponseParser responseParser) {
        Message message = Message.obtain();
        message.what = 1021;
        message.obj = responseParser.favoriteStatus;
        handler.sendMessage(message);
    }
}
