/*
 * Positive-button handler for DownloadingAdapter's delete dialog, bound to one DownloadTask. It
 * removes the task from the DownloadManager and from the adapter's items, deletes the partial file
 * at the task's destination path plus ".tmp", then refreshes the list.
 */
package com.privilin.fm.adapter;

import android.content.DialogInterface;

import com.privilin.download.DownloadTask;

import java.io.File;

class DownloadConfirmListener implements DialogInterface.OnClickListener{

	private final DownloadTask task;
	final DownloadingAdapter adapter;
	
	DownloadConfirmListener(DownloadingAdapter adapter,DownloadTask task)
	{
		this.adapter=adapter;
		this.task=task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	    //删除下载记录
		adapter.downloadManager.removeTask(task);
		//刷新下载去列表
		adapter.items.remove(task);
		//删除临时文件
		String name = task.getDestUrl()+".tmp";
		File file_delete =new File(name);
		file_delete.delete();
		adapter.notifyDataSetChanged();
	}
}
