/*
 * Holds one download's metadata and progress, and maps it to and from a row of the downloads
 * table. The Cursor constructor reads every stored column, and toContentValues writes them back,
 * leaving out _id while it is still -1 so that an insert lets SQLite assign it. Accessors are
 * synchronized because the manager, the UI and a pool worker share one instance: the worker
 * updates sizes and status while pause changes status from another thread. speed and type are not
 * written to the row, so a task rebuilt from a cursor has type 0.
 */
package com.privilin.download;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;

public class DownloadTask implements Serializable {

	private int speed;//下载速度
	private long tempDownsize;//本次下载的临时大小
	/**
	 * -1 means the task has no database row yet; startTask and toContentValues both rely on this
	 * value.
	 */
	private long id = -1L;
	private String uuid = " ";
	private String srcUrl;//网络中的资源地址
	private String destUrl;//本地文件地址
	private String title;
	private String time = " ";
	private String uniqueId = " ";//唯一标识符
	private boolean supportContinue = true;
	private long totalSize;
	private long downloadSize;
	/**
	 * Status strings in use are status_init, status_idle (queued), status_start (reading),
	 * status_pause (paused or progress), status_error and status_complete.
	 */
	private String status = "status_init";
	/**
	 * startTask sets this to System.currentTimeMillis() when queuing, and it orders the pending
	 * query; lastTimestamp is set when a download completes.
	 */
	private long insertTimestamp = 0;
	private long lastTimestamp = 0;
	private String extraValue = " ";
	private String episode = " ";
	private boolean reserved;
	private int type = 0;//为1时保留指定的目标地址
	private DownloadListener listener;

	public DownloadTask(Cursor cursor) {
		this.id = cursor.getLong(cursor.getColumnIndex("_id"));
		this.uuid = cursor.getString(cursor.getColumnIndex("uuid"));
		this.srcUrl = cursor.getString(cursor.getColumnIndex("src_url"));
		this.destUrl = cursor.getString(cursor.getColumnIndex("dest_url"));
		this.title = cursor.getString(cursor.getColumnIndex("title"));
		this.time = cursor.getString(cursor.getColumnIndex("time"));
		this.uniqueId = cursor.getString(cursor.getColumnIndex("uniquely_id"));
		// toContentValues stores this as 1 or 0, and any nonzero value reads back as true.
		this.supportContinue = cursor.getInt(cursor
				.getColumnIndex("support_continue")) != 0;
		// The sizes sit in TEXT columns; getLong converts them back to numbers.
		this.totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
		this.downloadSize = cursor.getLong(cursor.getColumnIndex("download_size"));
		this.tempDownsize = cursor.getLong(cursor.getColumnIndex("tem_downsize"));
		this.status = cursor.getString(cursor.getColumnIndex("status"));
		this.insertTimestamp = cursor.getLong(cursor.getColumnIndex("inserttimestamp"));
		this.lastTimestamp = cursor.getLong(cursor.getColumnIndex("lasttimestamp"));
		this.extraValue = cursor.getString(cursor.getColumnIndex("extra_value"));
		this.episode = cursor.getString(cursor.getColumnIndex("episode"));
	}

	/**
	 * Like most setters here, returns the value just stored.
	 */
	public synchronized long setId(long id) {
		this.id = id;
		return id;
	}

	public synchronized ContentValues toContentValues() {
		ContentValues contentValues = new ContentValues();
		// Omitting _id for an unsaved task lets the insert assign it; the same values also serve
		// updates by _id.
		if (id != -1L) {
			contentValues.put("_id", Long.valueOf(id));
		}
		contentValues.put("uuid", uuid);
		contentValues.put("src_url", srcUrl);
		contentValues.put("dest_url", destUrl);
		contentValues.put("title", title);
		contentValues.put("time", time);
		contentValues.put("uniquely_id", uniqueId);
		contentValues.put("support_continue", Integer.valueOf(
				supportContinue ? 1 : 0));
		contentValues.put("total_size", Long.valueOf(totalSize));
		contentValues.put("download_size", Long.valueOf(downloadSize));
		contentValues.put("tem_downsize", Long.valueOf(tempDownsize));
		contentValues.put("status", status);
		contentValues.put("inserttimestamp", Long.valueOf(insertTimestamp));
		contentValues.put("extra_value", extraValue);
		contentValues.put("lasttimestamp", Long.valueOf(lastTimestamp));
		contentValues.put("episode", episode);
		return contentValues;
	}

	/**
	 * Package-private, so only the download package can move the destination file path.
	 */
	synchronized String setDestUrl(String destUrl) {
		this.destUrl = destUrl;
		return destUrl;
	}

	public synchronized String setTitle(String title) {
		this.title = title;
		return title;
	}

	public synchronized long setTotalSize(long totalSize) {
		this.totalSize = totalSize;
		return totalSize;
	}

	public synchronized long setDownloadSize(long downloadSize) {
		this.downloadSize = downloadSize;
		return downloadSize;
	}

	public synchronized String setStatus(String status) {
		this.status = status;
		return status;
	}

	public synchronized String setEpisode(String episode) {
		this.episode = episode;
		return episode;
	}

	public synchronized String getDestUrl() {
		return destUrl;
	}

	public synchronized String getTitle() {
		return title;
	}

	public synchronized long getTotalSize() {
		return totalSize;
	}

	public synchronized long getDownloadSize() {
		return downloadSize;
	}

	public synchronized String getStatus() {
		return status;
	}

	public synchronized String getEpisode() {
		return episode;
	}

	public synchronized long getId() {
		return id;
	}

	public synchronized DownloadListener getListener() {
		return listener;
	}

	public synchronized String getSrcUrl() {
		return srcUrl;
	}

	/**
	 * Bytes read during the current download call; FileDownloader resets it to 0 when the call
	 * ends or fails.
	 */
	public synchronized void setTempDownsize(long size) {
		this.tempDownsize = size;
	}

	public synchronized long getTempDownsize() {
		return tempDownsize;
	}

	/**
	 * With type 1, startTask keeps this destUrl instead of deriving one from the source URL.
	 */
	public DownloadTask(String srcUrl, String destUrl, int type) {
		this.srcUrl = srcUrl;
		this.destUrl = destUrl;
		this.type = type;
	}

	/**
	 * Type stays 0, so startTask chooses the destination from the URL's last segment.
	 */
	public DownloadTask(String url) {
		this.srcUrl = url;
	}

	public synchronized int getType() {
		return type;
	}

	public synchronized void setInsertTimestamp(long insertTimestamp) {
		this.insertTimestamp = insertTimestamp;
	}

	public synchronized void setLastTimestamp(long lastTimestamp) {
		this.lastTimestamp = lastTimestamp;
	}

	public synchronized void setExtraValue(String extraValue) {
		this.extraValue = extraValue;
	}

	public synchronized void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public synchronized String getUniqueId() {
		return uniqueId;
	}

	/**
	 * 下载速度
	 * @param speed
	 */
	public synchronized void setSpeed(int speed) {
		this.speed = speed;
	}

	public synchronized void setTime(String time) {
		this.time = time;
	}
}
