/*
 * Named download commands; fromIndex maps an ordinal back and throws
 * ArrayIndexOutOfBoundsException outside 0 to 6.
 */
package com.privilin.download;

public enum DownloadAction {
	START_DOWNLOAD,//开始下载
	UPDATE_DQ,
	STOP_DQ,
	PAUSE_ITEM,//暂停
	DELETE_ITEM,//删除
	REMOVE_ITEM,//移除
	START_DOWNLOAD_FROM_PAUSE;//从暂停状态开始下载

	public static DownloadAction fromIndex(int index) {
		return values()[index];
	}
}
