/*
 * Opens downloads.db at schema version 5 and creates the single downloads table. Every column
 * except the autoincrement _id is TEXT, so sizes and timestamps written as numbers are read back
 * through getLong conversion. An upgrade from any older version drops the table and recreates it,
 * discarding all saved download records.
 */
package com.privilin.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DownloadDbHelper extends SQLiteOpenHelper {

	public DownloadDbHelper(Context context) {
		super(context, "downloads.db", null, 5);

	}

	private void createTable(final SQLiteDatabase db) {

		final StringBuilder builder = new StringBuilder();

		// Column names must match the keys DownloadTask.toContentValues writes and the
		// DownloadTask(Cursor) constructor reads.
		builder.append("CREATE TABLE ").append("downloads").append("(")
				.append("_id").append(" INTEGER PRIMARY KEY autoincrement,")
				.append("uuid").append(" TEXT,")
				.append("src_url").append(" TEXT,")
				.append("dest_url").append(" TEXT,")
				.append("title").append(" TEXT,")
				.append("time").append(" TEXT,")
				.append("uniquely_id").append(" TEXT,")//唯一标识符
				.append("support_continue").append(" TEXT,")//是否支持断点续传
				.append("total_size").append(" TEXT,")
				.append("download_size").append(" TEXT,")//目前下载大小
				.append("tem_downsize").append(" TEXT,")//本次下载的临时大小
				.append("status").append(" TEXT,")
				.append("inserttimestamp").append(" TEXT,")//插入时间戳
				.append("extra_value").append(" TEXT,")//预留字段
				.append("lasttimestamp").append(" TEXT,")//下载完成的时间戳
				.append("episode").append(" TEXT")
				.append(");");

		db.execSQL(builder.toString());

	}

	@Override
	public void onCreate(final SQLiteDatabase db) {

		createTable(db);

	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {

		db.execSQL("DROP TABLE IF EXISTS downloads");

		createTable(db);

	}

}
