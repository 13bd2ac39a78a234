/*
 * Runs each submitted task on a fixed thread pool through TaskRunnable and keeps it in the tasks
 * list so it can be found by id. One FileDownloader and its listeners are shared by every worker
 * thread. A task leaves the list when its runnable finishes.
 */
package com.privilin.download;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class DownloadScheduler {

	private int threadCount;
	private ExecutorService executor;
	FileDownloader downloader;//下载器，文件断点下载
	List tasks;

	DownloadScheduler() {
		this(1);
	}

	DownloadScheduler(int nthreads) {
		threadCount = nthreads;
		// newFixedThreadPool throws IllegalArgumentException for a count below 1; tasks beyond the
		// thread count wait in the pool's queue.
		executor = Executors.newFixedThreadPool(threadCount);
		downloader = new FileDownloader();
		tasks = new ArrayList();
	}

	/**
	 * 在已提交的任务中按id查找
	 * @param taskId
	 * @return
	 */
	DownloadTask findTask(long taskId) {
		DownloadTask task = null;
		for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
			DownloadTask tmp = (DownloadTask) iterator.next();
			if (tmp.getId() == taskId) {
				task = tmp;
				break;
			}
		}

		return task;
	}

	void addListener(DownloadListener downloadListener) {
		downloader.addListener(downloadListener);
	}

	void submitTask(DownloadTask task) {
		executor.submit(new TaskRunnable(this, task));
		tasks.add(task);
	}

	void removeListener(DownloadListener downloadListener) {
		downloader.removeListener(downloadListener);
	}

}
