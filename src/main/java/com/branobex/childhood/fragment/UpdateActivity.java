/*
 * Shows an update prompt for a VersionInfo passed in the intent and, when the user accepts,
 * downloads the new package to external storage. initViews fills in the version text and takes the
 * file name from the last path segment of the download URL. onClick then deletes any old file and
 * starts a one-thread DownloadManager task that reports to UpdateDownloadListener. The static
 * isDownloading flag guards the normal update button against a second download. The forced
 * layout's cancel returns RESULT_OK to the caller.
 */
package com.branobex.childhood.fragment;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.privilin.app.entity.VersionInfo;
import com.privilin.app.utils.DeviceUtils;
import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadManagerBuilder;
import com.privilin.download.DownloadTask;
import com.branobex.childhood.R;

import java.io.File;

public class UpdateActivity extends Activity implements View.OnClickListener {
    /**
     * The flag is static, so it outlives this activity being finished and reopened in the same
     * process. It is set only by the normal update button, and the forced button neither reads nor
     * sets it.
     */
    public static boolean isDownloading = false;
    Notification notification;
    NotificationManager notificationManager;
    /**
     * Because the id is fixed, showNotification replaces any earlier notification with this id
     * instead of adding another.
     */
    int notificationId = 19172439;
    /**
     * The path is relative to the external storage root. deleteOldFile and startDownload both
     * build their paths from it.
     */
    String downloadDirectory = "/Android/data/com.privilin.fm/updatfiles/";
    String downloadUrl;
    String fileName;
    public int downloadTotal;
    public int downloadProgress;
    public SharedPreferences preferences;
    private ImageView cancelForceImageView;
    private ImageView updateForceImageView;
    private LinearLayout defaultLayout;
    private LinearLayout forceLayout;
    private TextView contentTextView;
    private TextView versionTextView;
    private TextView cancelTextView;
    private TextView updateTextView;
    private VersionInfo versionInfo;

    /**
     * Deletes the file at the target path before a new download, so the download does not start
     * with an earlier file in place.
     */
    private void deleteOldFile() {
        File installFile = new File(Environment.getExternalStorageDirectory()
                + downloadDirectory, fileName);

        if (installFile.exists()) {
            installFile.delete();
        }
    }

    /**
     * Prepares a notification with a progress bar in a custom layout but does not post it. It must
     * run before showNotification, which reads both fields set here.
     */
    final void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(R.drawable.icon, "开始下载",
                System.currentTimeMillis());
        RemoteViews view = new RemoteViews(getPackageName(), R.layout.notify);
        notification.contentView = view;
        // A maximum of 100 and a start of 0 express progress as a percentage.
        notification.contentView.setProgressBar(R.id.progress_horizontal, 100,
                0, false);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(), 0);
        notification.contentIntent = contentIntent;
    }

    /**
     * Without a download URL, nothing is started.
     */
    private void startDownload() {
        File installFile = new File(Environment.getExternalStorageDirectory()
                + downloadDirectory, fileName);

        if (downloadUrl != null) {
            String tempFileName = Environment.getExternalStorageDirectory()
                    + downloadDirectory + "/" + fileName + ".tmp";
            File tempFile = new File(tempFileName);

            // Any .tmp file of the same name left in the directory is removed first.
            if (tempFile.exists()) {
                tempFile.delete();
            }
            // The single task runs on a manager built with one thread, and its events go to
            // UpdateDownloadListener with this activity as context.
            DownloadTask task = new DownloadTask(downloadUrl,
                    installFile.getAbsolutePath(), 1);
            DownloadManager downloadManager = new DownloadManagerBuilder().setContext(UpdateActivity.this).setThreadCount(1).build();
            downloadManager.addListener(new UpdateDownloadListener(this));
            downloadManager.startTask(task);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_update:
                // Each branch of the normal update button finishes the activity, whether or not a
                // download starts.
                if (!DeviceUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, "当前网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
                    finish();
                } else if (isDownloading) {
                    Toast.makeText(this, "正在下载中", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // The flag is set before the download starts, so a tap on a new instance of
                    // this screen during the download is turned away.
                    isDownloading = true;
                    deleteOldFile();
                    startDownload();
                    Toast.makeText(this, "下载开始", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            case R.id.iv_cancel_force:
                // Only the forced cancel sets RESULT_OK. The plain cancel finishes with the
                // default result.
                setResult(RESULT_OK);
                finish();
                break;
            // The forced update skips both the network check and the isDownloading check.
            case R.id.iv_update_force:
                deleteOldFile();
                startDownload();
                Toast.makeText(this, "下载开始", Toast.LENGTH_LONG).show();
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Android requires window features to be requested before setContentView.
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update);
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run after setContentView, because it looks up views in the update layout.
     */
    public void initViews() {
        versionInfo = new VersionInfo();
        cancelTextView = (TextView) findViewById(R.id.iv_cancel);
        updateTextView = (TextView) findViewById(R.id.iv_update);
        contentTextView = (TextView) findViewById(R.id.update_content);
        versionTextView = (TextView) findViewById(R.id.update_version);
        cancelForceImageView = (ImageView) findViewById(R.id.iv_cancel_force);
        updateForceImageView = (ImageView) findViewById(R.id.iv_update_force);
        defaultLayout = (LinearLayout) findViewById(R.id.linear_def);
        forceLayout = (LinearLayout) findViewById(R.id.linear_force);
        cancelForceImageView.setOnClickListener(this);
        updateForceImageView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        updateTextView.setOnClickListener(this);
        Intent intent = getIntent();
        // Without an info extra, the texts keep their layout values and downloadUrl stays null, so
        // startDownload starts nothing.
        VersionInfo info = (VersionInfo) intent.getSerializableExtra("info");

        if (info != null) {
            contentTextView.setText(info.getOptimization());
            versionTextView.setText("升级到 " + info.getVersionName()
                    + "版本");
            downloadUrl = info.getDownloadUrl();

            if (downloadUrl != null) {
                // For example, a/b/app.apk gives app.apk. With no slash, lastIndexOf returns -1
                // and the whole string is used.
                int index = downloadUrl.lastIndexOf("/");
                fileName = downloadUrl.substring(index + 1);
            }
        }
        preferences = getSharedPreferences("receiverID",
                Context.MODE_PRIVATE);
    }

    /**
     * initNotification must have run first, since both fields are set only there.
     */
    public void showNotification() {
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics session is tracked with paired calls in onPause and onResume.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
