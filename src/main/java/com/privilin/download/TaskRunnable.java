/*
 * Worker body: downloads the task only if it is still status_idle when a thread picks it up, then
 * removes it from the scheduler's list.
 */
package com.privilin.download;

/**
 * 执行单个下载任务，结束后从队列中移除
 */
class TaskRunnable implements Runnable {

	private DownloadTask task;
	final DownloadScheduler owner;

	TaskRunnable(final DownloadScheduler owner, DownloadTask task) {

		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {

		if (task.getStatus().equals("status_idle")) {//开始下载
			owner.downloader.download(task);
		}

		owner.tasks.remove(task);//下载完毕
	}

}
