/*
 * Receives a no-argument callback after DownloadDao inserts, updates or deletes rows.
 */
package com.privilin.download;

/**
 * 数据库变更后回调给监听器
 */
public interface DataChangeListener {
	public void onChanged();
}
