/*
 * Shows completed downloads as a list page. On construction it registers itself with the
 * application's DownloadManager and calls refresh. refresh queries tasks with status
 * "status_complete" newest first, rebuilds the whole content view and shows either the list or an
 * empty message. Of the DownloadListener callbacks only onComplete acts: it posts message 4 with
 * the task to DownloadedPageHandler, which prepends the task to downloads.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.download.DownloadListener;
import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadTask;
import com.privilin.fm.adapter.DownloadedAdapter;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.R;
import com.branobex.childhood.fragment.DownloadActivity;

import java.util.List;

public class DownloadedPage extends PagedRelativeLayout implements
		DownloadListener {
	public TextView emptyView;
	DownloadActivity activity;
	public ListView listView;
	public DownloadedAdapter adapter;
	public List downloads;
	DownloadTask currentTask;
	/**
	 * Built at field initialisation, before the constructor registers the listener, so onComplete
	 * always has a handler to post to.
	 */
	public Handler handler = new DownloadedPageHandler(this);
	private DownloadManager downloadManager;

	public DownloadedPage(Context context, DownloadActivity activity) {
		super(context);
		this.activity = activity;
		downloadManager = ((CnrfmApplication) activity.getApplication())
				.getDownloader();
		this.downloadManager.addListener(this);
		this.refresh();
	}

	public void refresh() {
		this.downloads = this.downloadManager.queryTasks(
				"status like ?",
				new String[] { "status_complete" },
				"lasttimestamp desc");
		View content = LayoutInflater.from(this.activity).inflate(
				R.layout.downloaded_common_layout, null);
		this.emptyView = (TextView) content.findViewById(R.id.no_item);
		this.listView = (ListView) content.findViewById(R.id.downloaded_list);
		// A null result also shows the empty view; the adapter below still receives it unchanged.
		if ((this.downloads == null) || (this.downloads.size() <= 0)) {
			this.emptyView.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.INVISIBLE);
		} else {
			this.emptyView.setVisibility(View.INVISIBLE);
			this.listView.setVisibility(View.VISIBLE);
		}
		this.adapter = new DownloadedAdapter(this, this.downloads,
				this.activity);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new DownloadedItemClickListener(
				this));
		// Clearing first lets refresh run again: each call replaces the previous content instead
		// of stacking a second copy.
		this.removeAllViews();
		this.addView(content, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onStart(DownloadTask task) {

	}

	@Override
	public void onPause(DownloadTask task) {

	}

	@Override
	public void onError(DownloadTask task) {

	}

	@Override
	public void onComplete(DownloadTask task) {
		// The list is not touched here. The change is handed to handler, whose handleMessage runs
		// on the thread whose looper the handler was created with.
		Message message = this.handler.obtainMessage();
		message.what = 4;
		message.obj = task;
		message.sendToTarget();
	}

	public List getDownloadedList() {
		// Unlike refresh, this runs a new query with no ordering and leaves the fields unchanged.
		return ((CnrfmApplication) this.activity.getApplication())
				.getDownloader().queryTasks("status like ?",
						new String[] { "status_complete" }, null);
	}
}
