/*
 * Performs one HTTP GET per call to download, writing into destUrl plus ".tmp" and renaming that
 * file to destUrl once downloadSize equals totalSize. An existing temporary file leads to a Range
 * request, so an interrupted download resumes by appending; a 200 reply to that request discards
 * the partial file. Status changes go to the registered listeners and to the task's own listener:
 * onStart when reading begins, onPause after every chunk and when reading stops, then onComplete
 * or onError. The timing and speed fields belong to this instance, not to the task.
 */
package com.privilin.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileDownloader {

	private int retryCount = 0;
	private long startTime;
	private long lastTime;
	private int speed = 0;//下载速度
	private int elapsedTime = 0;

	private List listeners;

	public FileDownloader() {
		listeners = new ArrayList();
	}

	/**
	 * 准备下载文件，必要时创建父目录
	 * @param path
	 * @return
	 */
	private File prepareFile(String path) {
		File file = new File(path);

		// Creates missing parent directories, such as the app's download folder, before the file
		// is opened.
		if (!file.getParentFile().exists())
			file.getParentFile().mkdirs();

		return file;
	}

	/**
	 * 通知正在下载
	 * @param task
	 */
	private synchronized void notifyStart(DownloadTask task) {
		// Status is set before listeners run, so the DAO's onStart writes status_start, and the
		// read loop relies on this value to keep going.
		task.setStatus("status_start");
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DownloadListener listener = (DownloadListener) iterator.next();
			listener.onStart(task);
		}
		if (task.getListener() != null)
			task.getListener().onStart(task);
	}

	/**
	 * 通知下载完成
	 */
	private synchronized void notifyComplete(DownloadTask task) {
		// Listeners see status_complete on the task they receive.
		task.setStatus("status_complete");
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DownloadListener listener = (DownloadListener) iterator.next();
			listener.onComplete(task);
		}
		if (task.getListener() != null)
			task.getListener().onComplete(task);
	}

	private synchronized void notifyError(DownloadTask task) {
		// Error listeners get a task already marked status_error.
		task.setStatus("status_error");
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DownloadListener listener = (DownloadListener) iterator.next();
			listener.onError(task);
		}
		if (task.getListener() != null)
			task.getListener().onError(task);
	}

	/**
	 * 下载到临时文件，完成后重命名
	 * @return 正常结束返回0，读写中断返回3
	 */
	public int download(DownloadTask task) {
		HttpURLConnection httpURLConnection = null;
		
		URL url = null;
		InputStream in = null;
		OutputStream output = null;
		File resultFile = null;
		int responseCode = -1;
		int result = 0;
		try {
			url = new URL(task.getSrcUrl());
			httpURLConnection = (HttpURLConnection) url.openConnection();
			
			httpURLConnection.setConnectTimeout(5 * 1000);
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setRequestProperty("Accept",
					"image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			httpURLConnection.setRequestProperty("Accept-Language", "zh-CN");
			httpURLConnection.setRequestProperty("Referer", task.getSrcUrl());
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			File file = prepareFile(task.getDestUrl() + ".tmp");
			// With no temporary file there is nothing to resume, so a leftover downloadSize is
			// reset.
			if (!file.exists())
				task.setDownloadSize(0);
			long fileLength = file.length();
			// Resume requests the range from downloadSize to totalSize; with 4000 of 10000 bytes
			// stored, the header is "bytes=4000-10000".
			if (fileLength > 0) {
				httpURLConnection.setRequestProperty("Range", "bytes=" + task.getDownloadSize() + "-"
						+ task.getTotalSize());
				// Append mode keeps the bytes already on disk.
				output = new FileOutputStream(file, true);
			} else {
				output = new FileOutputStream(file);
			}
			httpURLConnection
					.setRequestProperty("User-Agent",
							"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("content-type", "text/html");
			httpURLConnection.connect();
			responseCode = httpURLConnection.getResponseCode();
			// Only 200 and 206 lead to reading; any other code marks the task as failed.
			if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
				try {
					in = httpURLConnection.getInputStream();
					// A server that ignores Range answers 200 with the whole body: start over.
					if (responseCode == HttpURLConnection.HTTP_OK && fileLength > 0) {
						output.close();
						output = new FileOutputStream(file);
						task.setDownloadSize(0);
					}

					// getContentLength gives -1 when unknown, and for a 206 reply only the
					// remaining length, so totalSize is taken only when starting from zero.
					long fileSize = httpURLConnection.getContentLength();//头文件大小
					if (task.getDownloadSize() == 0) {
						task.setTotalSize(fileSize);//下载的目标文件大小
					}
					long currentFileSize = task.getDownloadSize();//当前文件大小
					long sessionSize = 0;
					byte[] buffer = new byte[800096];

					int readCounts = 0;
					notifyStart(task);//通知正在下载
					startTime = System.currentTimeMillis();

					// Reading continues only while status is status_start, so a pause set from
					// another thread stops the loop before its next read.
					while (task.getStatus().equals("status_start") && (readCounts = in.read(buffer, 0, buffer.length))!=-1) {//开始下载&&从网络中读取
						output.write(buffer, 0, readCounts);//写到本地		
						
						currentFileSize += readCounts;//更新进度
						task.setDownloadSize(currentFileSize);//不断累加下载长度
						
						// tempDownsize keeps adding up for the whole session, so the speed below
						// is an average since startTime.
						sessionSize = task.getTempDownsize();
						sessionSize += readCounts;
						task.setTempDownsize(sessionSize);
						lastTime = System.currentTimeMillis();
						// Whole seconds, raised to 1 during the first second; 3,145,728 bytes
						// after 3 s gives 3145728 / 3 / 1024 = 1024 KB/s.
						elapsedTime = (int) ((lastTime - startTime) / 1000);
	                    if(elapsedTime == 0){
	                    	elapsedTime=1;
	                    }
						speed = (int) (sessionSize / elapsedTime / 1024);//计算速度
						task.setSpeed(speed);
						// Progress goes out through onPause, so the DAO rewrites the row after
						// each chunk.
						notifyProgress(task);//发送消息
						// Also stops right after this chunk if a pause arrived while listeners
						// were running.
						if (task.getStatus().equals("status_pause")) {//点击暂停
							break;
						}
					}
					output.flush();
					// Without a content length the total is known once the stream ends.
					if (readCounts == -1 && task.getTotalSize() < 0) {
						task.setTotalSize(task.getDownloadSize());
					}
					// Session counters are cleared before the final report, so a stopped task
					// shows speed 0.
					sessionSize = 0;
					task.setTempDownsize(sessionSize);
					speed = 0;
					task.setSpeed(speed);
	                //表示下载完成
					if (task.getTotalSize() == task.getDownloadSize()
							&& !task.getStatus().equals("status_complete")) {//尚未标记为完成
						resultFile = new File(task.getDestUrl());
						file.renameTo(resultFile);//保存到本地文件夹
						speed = 0;
	                    task.setSpeed(speed);
	                    sessionSize = 0;
	                    task.setTempDownsize(sessionSize);
	                    task.setStatus("status_complete");
	                    task.setLastTimestamp(System.currentTimeMillis());

						notifyComplete(task);
						output.close();

					} else {
						notifyProgress(task);             
					}
					output.close();
				} catch (IOException e) {
					// 读写中断时按暂停处理
					output.close();
					// 3 marks a transfer cut off by a read or write error; the task is reported as
					// paused, not failed, and the partial file is kept.
					result = 3;
					task.setSpeed(0);
					task.setStatus("status_pause");
					notifyProgress(task);
				}
			} else {
				// Non-2xx replies clear the session byte count and report an error.
				task.setTempDownsize(0);
				task.setStatus("status_error");
				notifyError(task);
			}
		} catch (Exception e) {
			// Covers a malformed URL, connection failures and an IOException thrown while closing
			// output in the inner catch.
			e.printStackTrace();
			task.setTempDownsize(0);
			task.setStatus("status_error");
			notifyError(task);
		} finally {
			try {
				if (output != null)
					output.close();
				if (in != null)
					in.close();
				if (httpURLConnection != null)
					httpURLConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	synchronized void addListener(DownloadListener downloadListener) {
		// A listener that is already registered is not added again, so it is never called twice
		// per event.
		if (!listeners.contains(downloadListener))
			listeners.add(downloadListener);
	}

	synchronized void removeListener(DownloadListener downloadListener) {
		listeners.remove(downloadListener);
	}

	/**
	 * Progress and pause share onPause, so listeners tell them apart only by the task's status.
	 */
	public synchronized void notifyProgress(DownloadTask task) {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DownloadListener listener = (DownloadListener) iterator.next();
			listener.onPause(task);
		}

		if (task.getListener() != null)
			task.getListener().onPause(task);
	}

}
