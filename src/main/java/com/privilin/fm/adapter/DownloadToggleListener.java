/*
 * Pauses a running DownloadTask or starts any other one when its row's control area is tapped,
 * dropping taps that follow the last accepted one too closely.
 */
package com.privilin.fm.adapter;

import android.view.View;

import com.privilin.download.DownloadTask;

//启动停止切换监听
class DownloadToggleListener implements View.OnClickListener {

    DownloadTask task;
    final DownloadingAdapter adapter;

    public DownloadToggleListener(DownloadingAdapter adapter, DownloadTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {

        // lastClickTime lives on the adapter, so the 450 ms window is shared by every row: after a
        // tap accepted at 1000 ms, a tap on any row at 1300 ms is dropped and one at 1500 ms goes
        // through. The initial 0 lets the first tap pass.
        if (System.currentTimeMillis() - adapter.lastClickTime > 450) {
            adapter.lastClickTime = System.currentTimeMillis();
            String status = task.getStatus();
            if (status.equals("status_start")) {
                adapter.downloadManager.pauseTask(task);
            } else {
                //TODO 没有判断是否为等待中状态
                adapter.downloadManager.startTask(task);
            }
        }
    }

}
