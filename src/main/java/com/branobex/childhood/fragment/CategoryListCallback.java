/*
 * Receives the parsed category response, stores its items in the activity's categoryInfos and
 * posts code 83 to categoryListHandler, which builds the views on the handler's thread.
 */
package com.branobex.childhood.fragment;

import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

class CategoryListCallback implements ResponseCallback {
    final CommonHomeMoreAndFirCategoryActivity activity;

    CategoryListCallback(CommonHomeMoreAndFirCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseParser responseParser) {
        // The data travels through this shared field rather than in the message, so it has to be
        // set before the message is sent.
        activity.categoryInfos = responseParser.items;
        Message message = Message.obtain();
        message.what = 83;
        activity.categoryListHandler.sendMessage(message);
    }
}
