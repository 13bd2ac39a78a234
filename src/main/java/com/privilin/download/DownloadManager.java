/*
 * Front end of the download module: it builds a DownloadScheduler sized by the builder's thread
 * count, takes the DAO from the application, and registers that DAO as a listener so the
 * downloader's status events reach the database. startTask checks free space, assigns a database
 * row and a destination path, and submits the task. The query methods turn cursor rows into tasks,
 * preferring the in-memory instance already submitted so callers see live progress and can pause
 * the object the worker is reading. Pause, remove and save write straight through the DAO.
 */
package com.privilin.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.widget.Toast;

import com.branobex.childhood.CnrfmApplication;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
	private static final String TAG = DownloadManager.class.getSimpleName();
	private DownloadScheduler taskQueue;
	private DownloadDao dao;
	private SharedPreferences waitTaskPrefs;
	private SharedPreferences downloadNumPrefs;

	DownloadManager(DownloadManagerBuilder builder) {
		taskQueue = new DownloadScheduler(builder.threadCount);
		// The DAO is the application's shared instance, so change notifications reach whatever
		// else uses it.
		dao = ((CnrfmApplication) CnrfmApplication.getAppContext()).getDownloadDao();
		waitTaskPrefs = builder.context.getSharedPreferences("waittask", Context.MODE_PRIVATE);
		downloadNumPrefs = builder.context.getSharedPreferences("DownloadNum", Context.MODE_PRIVATE);
		addListener(dao);
	}

	/**
	 * 查询下载任务
	 */
	public List queryTasks(String where, String[] whereArgs, String sortOrder) {
		List tasks = new ArrayList();

		Cursor cursor = dao.query(null, where, whereArgs, sortOrder);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				long id = cursor.getLong(cursor.getColumnIndex("_id"));
				DownloadTask task = taskQueue.findTask(id);//查询指定id实体Downloadtask
				if (task != null)
					tasks.add(task);
				else
					tasks.add(new DownloadTask(cursor));
			} while (cursor.moveToNext());
		}

		cursor.close();

		return tasks;
	}

	public void addListener(DownloadListener downloadListener) {
		taskQueue.addListener(downloadListener);

	}

	/**
	 * 开始下载
	 * @param task
	 */
	public void startTask(DownloadTask task) {
		// The space check compares free external storage bytes with the bytes the task has already
		// downloaded.
		long freeBytes = StorageUtil.availableBytes();
		long currentFileSize = task.getDownloadSize();
		if (freeBytes > currentFileSize) {
			String srcUrl = task.getSrcUrl();
			if (srcUrl != null) {
				// Type 1 tasks keep their given destination and are submitted without inserting or
				// updating a row here.
				if (task.getType() == 1) {
					task.setDestUrl(task.getDestUrl());
					task.setInsertTimestamp(System.currentTimeMillis());
					task.setStatus("status_idle");
					taskQueue.submitTask(task);
				} else {
					boolean isAbsent = dao.isAbsent(task.getUniqueId());
					// A row is inserted when the task was never saved (id -1) or no row has its
					// uniqueId; otherwise the existing row and downloadSize are kept so the
					// download can resume.
					if (task.getId() == -1L || isAbsent) {
						long id = dao.insert(task.toContentValues());
						task.setId(id);
						task.setDownloadSize(0);
					}
					task.setInsertTimestamp(System.currentTimeMillis());
					task.setStatus("status_idle");
					// The file goes into the app's external download folder under the last path
					// segment of the source; a source ending in /a/b.mp3 is saved as b.mp3.
					int index = srcUrl.lastIndexOf("/");
					task.setDestUrl(CnrfmApplication.appContext.getExternalFilesDir("download") +
							"/" + srcUrl.substring(index + 1));
					// status_idle must be set before submitting, because TaskRunnable only starts
					// tasks in that state.
					taskQueue.submitTask(task);
					String whereClause = "_id" + "=" + task.getId();
					dao.update(task.toContentValues(), whereClause, null);
				}
			}
		} else {
			Toast.makeText(CnrfmApplication.appContext, "空间不足", Toast.LENGTH_LONG).show();
		}
	}

	public List queryPendingTasks(String where, String[] whereArgs, String sortOrder) {
		List tasks = new ArrayList();
		Cursor cursor = dao.queryPending(null, where, whereArgs, sortOrder);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				long id = cursor.getLong(cursor.getColumnIndex("_id"));
				DownloadTask task = taskQueue.findTask(id);
				if (task != null)
					tasks.add(task);
				else
					tasks.add(new DownloadTask(cursor));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return tasks;

	}

	public void removeListener(DownloadListener downloadListener) {
		taskQueue.removeListener(downloadListener);
	}

	public void pauseTask(DownloadTask downloadTask) {
		// The read loop in FileDownloader checks this same object's status, so it stops before its
		// next read.
		downloadTask.setStatus("status_pause");
		String whereClause = "_id" + "=" + downloadTask.getId();
		dao.update(downloadTask.toContentValues(), whereClause, null);
	}

	public void removeTask(DownloadTask downloadTask) {
		// Setting status_pause first stops a running read loop before the row is deleted.
		downloadTask.setStatus("status_pause");
		String whereClause = "_id" + "=" + downloadTask.getId();
		dao.delete(whereClause, null);
	}

	public void saveTask(DownloadTask downloadTask) {
		String whereClause = "_id" + "=" + downloadTask.getId();
		dao.update(downloadTask.toContentValues(), whereClause, null);
	}
}
