/*
 * Positive-button handler for DownloadedAdapter's delete dialog, bound to one finished
 * DownloadTask. It drops the task from the DownloadManager and the adapter's items, deletes the
 * file at the task's destination path, refreshes the list, and shows the empty view when nothing
 * remains.
 */
package com.privilin.fm.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.privilin.download.DownloadTask;

import java.io.File;

class DownloadedConfirmListener implements DialogInterface.OnClickListener{

	private final DownloadTask task;
	final DownloadedAdapter adapter;
	
	DownloadedConfirmListener(DownloadedAdapter adapter,DownloadTask task)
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
		
		//删除文件
		String name = task.getDestUrl();
		File file_delete =new File(name);
		file_delete.delete();
		adapter.notifyDataSetChanged();
		
		// The check runs after the removal, so deleting the last entry (size 1 to 0) swaps to the
		// empty view at once.
		if(adapter.items!=null&&adapter.items.size()>0){
			adapter.host.emptyView.setVisibility(View.INVISIBLE);
			adapter.host.listView.setVisibility(View.VISIBLE);
		}else{
			adapter.host.emptyView.setVisibility(View.VISIBLE);
			adapter.host.listView.setVisibility(View.INVISIBLE);
		}
	}
}
