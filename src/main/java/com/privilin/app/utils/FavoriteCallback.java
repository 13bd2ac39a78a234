package com.privilin.app.utils;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

/**
 * Package-private no-op callback, so the user never sees whether a favorite toggle succeeded or
 * failed.
 */
class FavoriteCallback implements ResponseCallback {
    // The response of a favorite request is ignored.
    @Override
    public void onResponse(ResponseParser response) {
    }
}
