package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

class AlbumResultCallback implements ResponseCallback {
    Handler handler;
    final AlbumActivity activity;
    public AlbumResultCallback(AlbumActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onResponse(ResponseParser responseParser) {
        // Forwards the parsed albumSections list to the activity's handler as what 1003, so UI work
        // happens on the handler's thread. A null list is sent as is.
        Message message = new Message();
        message.what = 1003;
        message.obj = responseParser.albumSections;
        this.handler.sendMessage(message);
    }
}
