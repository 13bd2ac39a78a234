/*
 * Connects a download task's events to UpdateActivity. Start creates the progress notification,
 * and each onPause report copies the sizes into the activity and redraws the notification's
 * progress bar. Both error and completion clear the static isDownloading flag. On completion the
 * notification is also cancelled and the downloaded file is handed to the system package
 * installer.
 */
package com.branobex.childhood.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.privilin.download.DownloadListener;
import com.privilin.download.DownloadTask;
import com.branobex.childhood.R;

import java.io.File;
import java.io.IOException;

class UpdateDownloadListener implements DownloadListener {

	final UpdateActivity activity;

	UpdateDownloadListener(UpdateActivity updateactivity) {
		super();
		activity = updateactivity;
	}

	@Override
	public void onStart(DownloadTask downloadtask) {
		activity.initNotification();
	}

	@Override
	public void onPause(DownloadTask downloadtask) {
		long downloaded = downloadtask.getDownloadSize();
		long total = downloadtask.getTotalSize();
		// RemoteViews.setProgressBar takes an int max and progress, so both sizes are narrowed to
		// int.
		activity.downloadTotal = (int) total;
		activity.downloadProgress = (int) downloaded;
		activity.notification.contentView.setProgressBar(
				R.id.progress_horizontal, activity.downloadTotal,
				activity.downloadProgress, false);
		activity.showNotification();
	}

	@Override
	public void onError(DownloadTask downloadtask) {
		UpdateActivity.isDownloading = false;
	}

	@Override
	public void onComplete(DownloadTask downloadtask) {
		activity.notificationManager.cancel(activity.notificationId);
		UpdateActivity.isDownloading = false;
		// The path is the external storage root followed directly by downloadDirectory with no
		// separator added, so downloadDirectory must carry its own leading slash; fileName is a
		// child of the result.
		File file = new File((new StringBuilder())
				.append(Environment.getExternalStorageDirectory())
				.append(activity.downloadDirectory).toString(), activity.fileName);
		String command = (new StringBuilder("chmod 777 "))
				.append(file.getAbsolutePath()).toString();
		try {
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
		// A VIEW intent with the APK MIME type opens the package installer, and
		// FLAG_ACTIVITY_NEW_TASK starts it in its own task.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
