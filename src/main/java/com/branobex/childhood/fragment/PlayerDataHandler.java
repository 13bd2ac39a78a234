/*
 * Applies player screen data, posted as messages, to DetailPlayerActivity's fields and views. Code
 * 79 stores a recommendation, and 78 copies a program's name, download URL and id into the current
 * radioInfo. Code 82 replaces the program list and computes the page count, 76 appends a further
 * page, and 100 shows a network speed string. Both list codes remove the loading footer when it is
 * shown.
 */
package com.branobex.childhood.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.privilin.app.entity.HomeMoreInfo;
import com.privilin.app.entity.RadioInfo;

import java.util.ArrayList;

class PlayerDataHandler extends Handler {
    final DetailPlayerActivity activity;

    PlayerDataHandler(DetailPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 79:
                activity.recommendedInfo = (RadioInfo) msg.obj;
                activity.refreshRecommendInfo();
                break;
            case 78:
                activity.previousInfo = (RadioInfo) msg.obj;
                // The fields are copied into the existing radioInfo object rather than replacing
                // it, so other holders of that object see the new program.
                activity.programNameText.setText(activity.previousInfo.getName());
                activity.radioInfo.setDownloadUrl(activity.previousInfo.getDownloadUrl());
                activity.radioInfo.setProgramId(activity.previousInfo.getId());
                activity.radioInfo.setName(activity.previousInfo.getName());
                break;
            case 82:
                activity.programList.setVisibility(View.VISIBLE);
                activity.autoPlay = true;
                activity.cachedList = (ArrayList<Object>) msg.obj;
                if (activity.cachedList != null && activity.cachedList.size() >= 1) {
                    if (((HomeMoreInfo) activity.cachedList.get(0)).getRadioList() != null) {
                        activity.playlist = ((HomeMoreInfo) activity.cachedList.get(0)).getRadioList();
                        activity.programAdapter.items = activity.playlist;
                        // getCount returns a string that is parsed here, and a non-numeric value
                        // throws NumberFormatException.
                        activity.totalCount = Integer.valueOf(((HomeMoreInfo) activity.cachedList.get(0)).getCount());
                        // This is ceiling division. With pageSize 20, 45 programs give 3 pages and
                        // 40 give 2.
                        if (activity.totalCount % Integer.valueOf(activity.pageSize) == 0) {
                            activity.pageCount = activity.totalCount / Integer.valueOf(activity.pageSize);
                        } else {
                            activity.pageCount = activity.totalCount / Integer.valueOf(activity.pageSize) + 1;
                        }
                        activity.selectCurrentProgram();
                        activity.programAdapter.notifyDataSetChanged();
                    }
                }
                // The footer is removed only when the list has footers and programListShown is
                // set. Clearing the flag keeps a later message from removing the footer again.
                if (activity.programList.getFooterViewsCount() > 0) {
                    if (activity.programListShown) {
                        activity.programList.removeFooterView(activity.footerView);
                        activity.programListShown = false;
                    }
                }
                break;
            case 76:
                activity.autoPlay = true;
                activity.cachedList = (ArrayList<Object>) msg.obj;
                if (activity.cachedList != null && activity.cachedList.size() >= 1) {
                    if (((HomeMoreInfo) activity.cachedList.get(0)).getRadioList() != null) {
                        // This appends in place, so programAdapter.items must already hold a list
                        // from code 82. That list is also playlist, so playlist grows as well.
                        activity.programAdapter.items.addAll(((HomeMoreInfo) activity.cachedList.get(0)).getRadioList());
                        activity.programAdapter.notifyDataSetChanged();
                    }
                }
                if (activity.programList.getFooterViewsCount() > 0) {
                    if (activity.programListShown) {
                        activity.programList.removeFooterView(activity.footerView);
                        activity.programListShown = false;
                    }
                }
                break;
            case 100:
                String speed = (String) msg.obj;
                activity.netSpeedText.setText(speed);
                break;
        }
    }
}
