/*
 * Sets up process-wide services when the application starts: a download database object, a
 * two-thread download manager, the global image loader and the screen dimensions. onCreate stores
 * the instance in a static context first and then runs each init step, so other classes can reach
 * the context and downloader through static and getter access. The getters throw
 * IllegalStateException if called before onCreate has built their objects.
 */
package com.branobex.childhood;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.privilin.download.DownloadDao;
import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadManagerBuilder;

public class CnrfmApplication extends Application {
	
	public static Context appContext;
	private DownloadDao downloadDao;
	private DownloadManager downloader;
	/**
	 * Screen side lengths in pixels, independent of orientation; they stay zero until
	 * initDisplayMetrics runs.
	 */
	public static int shortSide = 0;
	public static int longSide = 0;
	public DisplayMetrics displayMetrics;

	/**
	 * Returns the application context of the instance stored in onCreate, so it must not be called
	 * before onCreate has run.
	 */
	public static Context getAppContext() {
		if (appContext != null) {
			appContext.getApplicationContext();
		}

		return appContext.getApplicationContext();
	}

	/**
	 * Configures the singleton image loader once: the newest queued tasks load first (LIFO), disk
	 * cache file names are MD5 hashes, and only one size of each image is kept in memory.
	 */
	public static void initImageLoader(Context context) {
		// Global image loader configuration
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	private void initDownloadDao() {
		downloadDao = new DownloadDao(this);
	}

	private void initDownloader() {
		downloader = new DownloadManagerBuilder()
				.setContext(this)
				.setThreadCount(2)
				.build();
	}
	
	private void initDisplayMetrics() {
		displayMetrics = new DisplayMetrics();
		WindowManager windowMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowMgr.getDefaultDisplay().getMetrics(displayMetrics);
		// Example: a 1080x1920 portrait screen gives longSide 1920 and shortSide 1080, and a
		// 1920x1080 landscape screen gives the same values; a square screen takes the else branch.
		if (displayMetrics.heightPixels > displayMetrics.widthPixels) {
			longSide = displayMetrics.heightPixels;
			shortSide = displayMetrics.widthPixels;
		} else {
			longSide = displayMetrics.widthPixels;
			shortSide = displayMetrics.heightPixels;
		}
	}

	public DownloadDao getDownloadDao() {
		if (downloadDao == null)
			throw new IllegalStateException();
		return downloadDao;
	}

	public DownloadManager getDownloader() {
		if (downloader == null)
			throw new IllegalStateException();
		return downloader;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;

		initDownloadDao();
		initDownloader();
		initImageLoader(CnrfmApplication.this.getApplicationContext());
		initDisplayMetrics();
	}

}
