/*
 * Shows in-progress downloads with a name, a progress bar, a percentage or waiting label, a
 * start/pause control and a delete control. Each getView binds one DownloadTask to a recycled
 * downld_list_item row and attaches fresh toggle and delete listeners for it. Those package-level
 * listeners read downloadManager, items and lastClickTime from this adapter, so these fields are
 * state shared by every row.
 */
package com.privilin.fm.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadTask;
import com.privilin.fm.widget.DownloadListView;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.DownloadActivity;

import java.text.DecimalFormat;
import java.util.List;

@SuppressLint("CutPasteId")
public class DownloadingAdapter extends BaseAdapter{

	//最后点击时间
	long lastClickTime = 0;
	//父组件
	private DownloadListView host;
	//下载管理类
	DownloadManager downloadManager;
	public List items;
	/**
	 * Reassigned on every getView, so it points at the last-bound row's holder, not at any
	 * particular row.
	 */
	public DownloadingViewHolder holder;
	
	public DownloadingAdapter(DownloadListView  list, List downloads,DownloadActivity activity)
	{
		this.host=list;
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
		
		DownloadTask task = (DownloadTask)getItem(position);
		if (convertView == null) {
			holder=new DownloadingViewHolder(this);
			convertView = View.inflate(host.getContext(), R.layout.downld_list_item, null);
			//初始化
			holder.startIcon = (ImageView) convertView.findViewById(R.id.img_downld_start);
			holder.pauseIcon = (ImageView) convertView.findViewById(R.id.img_downld_pause);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.dl_progress);
			holder.nameText = (TextView) convertView.findViewById(R.id.download_name);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.download_item_del);
			holder.percentText = (TextView) convertView.findViewById(R.id.download_percent_txt);
			holder.controlLayout = (LinearLayout) convertView.findViewById(R.id.downld_control);
			holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.del_control);
			convertView.setTag(holder);
		} else {
			holder=(DownloadingViewHolder)convertView.getTag();
		}
		holder.nameText.setText(task.getEpisode());
		//删除图标监听
		holder.deleteLayout.setOnClickListener(new DownloadDeleteListener(this,task));
		// The bar's maximum is the task's total size and its position the bytes downloaded so far,
		// both cast from long to int.
		holder.progressBar.setMax((int)task.getTotalSize());
		holder.progressBar.setProgress((int)task.getDownloadSize());
		//下载状态
		String status = task.getStatus();
		// status_idle shows the waiting label with both icons hidden; status_start shows the pause
		// icon; any other status shows the start icon, and every status but idle shows the
		// percentage.
		if(status.equals("status_idle")){
			holder.percentText.setText("等待中");
		}else{
			holder.percentText.setText(formatPercent(task.getDownloadSize(),task.getTotalSize()));
		}
		//根据下载状态显示开始/暂停图标
		if(status.equals("status_start")){
			holder.pauseIcon.setVisibility(View.VISIBLE);
			holder.startIcon.setVisibility(View.GONE);
		}else if(status.equals("status_idle")){
			holder.pauseIcon.setVisibility(View.GONE);
			holder.startIcon.setVisibility(View.GONE);
		}else{
			holder.pauseIcon.setVisibility(View.GONE);
			holder.startIcon.setVisibility(View.VISIBLE);
		}
		// Listeners are rebuilt on every bind so a recycled row's controls act on the task it
		// currently shows.
		holder.controlLayout.setOnClickListener(new DownloadToggleListener(this,task));
		return convertView;
	}
	
	/**
	 * Opens a confirmation dialog in the host list's context; DownloadCancelListener only
	 * dismisses it, while DownloadConfirmListener removes the task, its .tmp file and its row.
	 */
	final void confirmDelete(DownloadTask task){
		AlertDialog.Builder dialog = new AlertDialog.Builder(host.getContext());
		dialog.setTitle("提示");
		dialog.setMessage("确定要删除吗?");
		dialog.setNegativeButton("取消", new DownloadCancelListener(this));
		dialog.setPositiveButton("确定", new DownloadConfirmListener(this,task));
		dialog.show();
	}

	
	/**
	 * Formats progress over total as a percent with one decimal. Progress above total is clamped,
	 * so 2048 of 1024 reads 100.0%, and 512 of 1024 gives 0.5 and 50.0%. Zero or negative progress
	 * returns 0.0% without dividing, and a total of 0 ends there too because clamping brings
	 * progress down to 0.
	 */
	public String formatPercent(long progress, long total) {
		DecimalFormat df = new DecimalFormat("#.0%");// 获取一个格式化对象
		// 转换下载进度
		if (progress > total) {
			// 下载进度大于文件总大小时按 100% 显示
			progress = total;
		}
		String percent;
		if (progress > 0) {
			percent = df.format((double) progress / total);
		} else {
			percent = "0.0%";
		}
		return percent;
	}
}
