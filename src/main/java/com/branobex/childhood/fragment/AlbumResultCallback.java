package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

class AlbumResultCallback implements ResponseCallback {
    Handler handler;
    final AlbumActivity activity;
    public AlbumResultCallback(AlbumActivity paramAlbumActivity, Handler paramHandler) {
        this.activity = paramAlbumActivity;
        this.handler = paramHandler;
    }

    @Override
    public void onResponse(ResponseParser paramResponseParser) {
        // Forwards the parsed albumSections list to the activity's handler as what 1003, so UI work
        // happens on the handler's thread. A null list is sent as is.
        Message localMessage = new Message();
        localMessage.what = 1003;
        localMessage.obj = paramResponseParser.albumSections;
        this.handler.sendMessage(localMessage);
    }
}
