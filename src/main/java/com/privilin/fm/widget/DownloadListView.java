/*
 * Lists pending download tasks and registers itself with the application's DownloadManager as a
 * DownloadListener. Each callback forwards its task to DownloadProgressHandler as a message, with
 * what set to 1 for start, 2 for pause, 3 for error and 4 for complete, so status changes are
 * handled there rather than in the callback itself. refreshList queries the manager again and
 * rebuilds the whole list view each time it is called.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.download.DownloadListener;
import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadTask;
import com.privilin.fm.adapter.DownloadingAdapter;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.DownloadActivity;

import java.util.List;

public class DownloadListView extends PagedRelativeLayout implements DownloadListener{
	private DownloadActivity activity;
	private DownloadManager downloadManager;
	public List tasks;
	public DownloadingAdapter adapter;
	
	public DownloadListView(Context context, DownloadActivity activity) {
		super(context);
		this.activity = activity;
		// handler already exists at this point because field initializers run before the
		// constructor body, so a callback that arrives right after registration has a target.
		downloadManager = ((CnrfmApplication)activity.getApplication()).getDownloader();
		downloadManager.addListener(this);
		refreshList();
	}
	
	public void refreshList() {
		tasks = downloadManager.queryPendingTasks(null, null, null);
		final View commonView = LayoutInflater.from(activity).inflate(R.layout.download_common_layout, null);
		listView = (ListView) commonView.findViewById(R.id.download_list);
		adapter = new DownloadingAdapter(this, tasks, activity);
		listView.setAdapter(adapter);
		// Clearing first makes a repeated refresh replace the old list instead of stacking a new
		// one on top.
		this.removeAllViews();
		this.addView(commonView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
	
	ListView listView;
	ProgressBar progressBar;
	DownloadTask currentTask;
	ImageView startIcon, pauseIcon;
	TextView percentText;

	public Handler handler = new DownloadProgressHandler(this);
	
	@Override
	public void onStart(DownloadTask task) {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.obj = task;
		msg.sendToTarget();
	}

	@Override
	public void onPause(DownloadTask task) {
		Message msg = handler.obtainMessage();
		msg.what = 2;
		msg.obj = task;
		msg.sendToTarget();
	}

	@Override
	public void onError(DownloadTask task) {
		Message msg = handler.obtainMessage();
		msg.what = 3;
		msg.obj = task;
		msg.sendToTarget();
	}

	@Override
	public void onComplete(DownloadTask task) {
		Message msg = handler.obtainMessage();
		msg.what = 4;
		msg.obj = task;
		msg.sendToTarget();
	}
}
