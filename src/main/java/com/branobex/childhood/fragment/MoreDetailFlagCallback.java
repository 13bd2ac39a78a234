/*
 * Relays an order-status response to the given handler as code 1040, but only when orderStatus is
 * true. A false status sends nothing, so the handler hears only of successful orders.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

public class MoreDetailFlagCallback implements ResponseCallback {
    final CategoryRequestMoreDetailActivity activity;
    private Handler handler;

    public MoreDetailFlagCallback(CategoryRequestMoreDetailActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(ResponseParser responseParser) {
        if (responseParser.orderStatus) {
            Message message = Message.obtain();
            message.what = 1040;
            // orderStatus is boxed to a Boolean, which is true whenever this line runs.
            message.obj = responseParser.orderStatus;
            handler.sendMessage(message);
        }
    }
}
