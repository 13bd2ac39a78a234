/*
 * Lists finished downloads by episode name and deletes them after a confirmation dialog. getView
 * binds each DownloadTask to a recycled downloaded_list_item row and attaches a
 * DownloadedDeleteListener, which calls confirmDelete; the dialog's positive button runs
 * DownloadedConfirmListener, which removes the record, the file and the row and then toggles the
 * host page's empty view and list view.
 */
package com.privilin.fm.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadTask;
import com.privilin.fm.widget.DownloadedPage;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.DownloadActivity;

import java.util.List;

public class DownloadedAdapter extends BaseAdapter{

	//父组件
	DownloadedPage host;
	//下载管理类
	DownloadManager downloadManager;
	public List items;
	/**
	 * Reassigned on every getView, so it refers to whichever row was bound last rather than to any
	 * fixed row.
	 */
	public DownloadedViewHolder holder;
	
	public DownloadedAdapter(DownloadedPage  page, List downloads,DownloadActivity activity)
	{
		this.host = page;
		this.items = downloads;
		
		CnrfmApplication application = (CnrfmApplication)activity.getApplication();
		downloadManager = application.getDownloader();
	}
	@Override
	public int getCount() {
		return items!=null&&items.size()>0?items.size():0;
	}

	@Override
	public Object getItem(int position) {
		return items!=null&&items.size()>0?items.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(items==null||items.size()<=0)
		{
			return null;
		}
		
		DownloadTask task = (DownloadTask)getItem(position);
		if (convertView == null) {
			holder=new DownloadedViewHolder(this);
			convertView = View.inflate(host.getContext(), R.layout.downloaded_list_item, null);
			//初始化
			holder.nameText = (TextView) convertView.findViewById(R.id.downlded_name);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.downloaded_item_play);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.downloaded_item_del);
			convertView.setTag(holder);
		} else {
			holder=(DownloadedViewHolder)convertView.getTag();
		}
		holder.nameText.setText(task.getEpisode());
		// A new listener is made on every bind so a recycled row's delete icon targets the task it
		// now shows, not the one it showed before.
		holder.deleteIcon.setOnClickListener(new DownloadedDeleteListener(this, task));

		return convertView;
	}
	/**
	 * Shows the dialog in the host page's context; the negative button only dismisses it, the
	 * positive one deletes this task.
	 */
	final void confirmDelete(DownloadTask task){
		AlertDialog.Builder dialog = new AlertDialog.Builder(host.getContext());
		dialog.setTitle("提示");
		dialog.setMessage("确定要删除吗?");
		dialog.setNegativeButton("取消", new DownloadedCancelListener(this));
		dialog.setPositiveButton("确定", new DownloadedConfirmListener(this,task));
		dialog.show();
	}
}
