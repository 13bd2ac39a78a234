/*
 * Applies album data, delivered as messages on the handler's thread, to an AlbumActivity's
 * adapters. Code 88 replaces the list adapter's items with the radio list of the first
 * HomeMoreInfo entry, or clears them when no entries arrive. Code 1003 attaches the list adapter,
 * fills the gallery pager from the first AlbumList and fills the list from the second. The handler
 * writes the activity's fields directly, so the activity must create its adapters, list view and
 * pager before any message arrives.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.privilin.app.entity.AlbumList;
import com.privilin.app.entity.HomeMoreInfo;

import java.util.ArrayList;

class AlbumHandler extends Handler {
    final AlbumActivity activity;

    AlbumHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 88:
                ArrayList<Object> albumRadioInfoList = (ArrayList<Object>) msg.obj;
                activity.entries = albumRadioInfoList;
                if (activity.entries != null) {
                    // Precondition: a non-null list must hold at least one HomeMoreInfo, because
                    // get(0) is read without a size check.
                    activity.albumList = ((HomeMoreInfo) activity.entries.get(0)).getRadioList();
                    activity.listAdapter.items = activity.albumList;
                    activity.listAdapter.notifyDataSetChanged();
                } else {
                    activity.listAdapter.items = null;
                    activity.listAdapter.notifyDataSetChanged();
                }
                break;
            case 1003:
                // The adapter is attached on every 1003 message before any items change, so the
                // list view has its adapter even when the payload is null or empty.
                activity.listView.setAdapter(activity.listAdapter);
                ArrayList<Object> albumListInfoList = (ArrayList<Object>) msg.obj;
                if (albumListInfoList != null) {
                    if (albumListInfoList.size() > 0) {
                        AlbumList albums = (AlbumList) albumListInfoList.get(0);
                        if (albums != null && albums.getCategoryList() != null) {
                            activity.pager.setVisibility(View.VISIBLE);
                            activity.galleryAdapter.items = albums.getCategoryList();
                            activity.galleryAdapter.notifyDataSetChanged();
                        }
                        // The second AlbumList is optional. With a one-element payload albums
                        // becomes null and the list adapter keeps its previous items.
                        albums = albumListInfoList.size() > 1 ? (AlbumList) albumListInfoList.get(1) : null;
                        if (albums != null) {
                            activity.listAdapter.items = albums.getCategoryList();
                            activity.listAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;

        }
    }
}
