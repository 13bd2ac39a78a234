/*
 * Wraps the SQLite downloads table for inserts, updates, deletes and queries, and also saves task
 * state when registered as a DownloadListener. Each write method catches database exceptions,
 * prints them and returns 0 on failure, then calls notifyListeners whatever the outcome. Each
 * status callback rewrites the row whose _id equals the task id with the task's full
 * ContentValues. The data methods are synchronized on the instance, so writes and queries from
 * worker threads and the UI run one at a time.
 */
package com.privilin.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadDao implements DownloadListener {
	private DownloadDbHelper dbHelper;
	/**
	 * Raw list of DataChangeListener objects, cast back on each notification.
	 */
	private List listeners;

	public DownloadDao(Context context) {
		if (context == null)
			throw new IllegalArgumentException();

		dbHelper = new DownloadDbHelper(context);
		listeners = new ArrayList();
	}

	/**
	 * 往downloads表插入数据
	 * @return 插入行的id，发生异常时返回0
	 */
	public synchronized long insert(ContentValues cv) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long rowId = 0;
		try {
			rowId = db.insert("downloads", null, cv);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Listeners are told even when nothing was stored: rowId is -1 when SQLiteDatabase.insert
		// reports an error, and 0 when it threw.
		notifyListeners();
		return rowId;

	}

	/**
	 * 更新downloads表指定记录
	 */
	public synchronized long update(ContentValues values, String whereClause, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long rowCount = 0;
		try {
			rowCount = db.update("downloads", values, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyListeners();
		return rowCount;

	}

	/**
	 * 删除指定记录
	 */
	public synchronized long delete(String whereClause, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long rowCount = 0;
		try {
			rowCount = db.delete("downloads", whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyListeners();
		return rowCount;

	}

	public synchronized Cursor query(String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// Reads go through the writable database too; the result is null if the query threw, and
		// the caller owns closing the cursor.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("downloads", projection, selection, selectionArgs, null,
					null, sortOrder);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;

	}

	/**
	 * 数据库变更后通知观察者
	 */
	public void notifyListeners() {
		for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DataChangeListener listener = (DataChangeListener) iterator.next();
			listener.onChanged();
		}

	}

	/* 开始下载，更新状态到数据库 */
	@Override
	public void onStart(DownloadTask downloadTask) {
		// The numeric id is concatenated into the clause, so no whereArgs are needed; id 7 gives
		// "_id=7".
		String whereClause = "_id" + "=" + downloadTask.getId();
		update(downloadTask.toContentValues(), whereClause, null);
	}

	/* 数据库中是否还没有该资源 */
	public synchronized boolean isAbsent(String uniqueId) {
		boolean isAbsent = false;
		if (uniqueId != null) {
			// Starting at -1 means a failed count query leaves a nonzero value, so the method then
			// reports the resource as present (false); only a successful count of 0 or a null
			// uniqueId gives true.
			int count = -1;
			Cursor cursor = null;
			final SQLiteDatabase database = dbHelper.getReadableDatabase();
			try {
				String sql = "select count(*)  from downloads where uniquely_id = ?";
				cursor = database.rawQuery(sql, new String[] { uniqueId });
				cursor.moveToFirst();
				count = cursor.getInt(0);
				cursor.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			if (count != 0) {
				isAbsent = false;
			} else {
				isAbsent = true;
			}
		} else {
			isAbsent = true;
		}
		return isAbsent;
	}

	/**
	 * FileDownloader also sends progress through onPause after every chunk, so this writes the row
	 * for each buffer read.
	 */
	@Override
	public void onPause(DownloadTask downloadTask) {
		String whereClause = "_id" + "=" + downloadTask.getId();
		update(downloadTask.toContentValues(), whereClause, null);
	}

	public synchronized Cursor queryPending(String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// Returns every row whose status is one of the listed unfinished states, newest
			// inserttimestamp first; completed rows are left out.
			cursor = db.rawQuery("SELECT * FROM downloads WHERE status = 'status_idle' OR  status = 'status_start' OR status = 'status_pause' OR status = 'status_error' OR status = 'status_init' ORDER BY inserttimestamp DESC", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;

	}

	@Override
	public void onError(DownloadTask downloadTask) {
		String whereClause = "_id" + "=" + downloadTask.getId();
		update(downloadTask.toContentValues(), whereClause, null);
	}

	/* 下载完成，更新数据库状态 */
	@Override
	public void onComplete(DownloadTask downloadTask) {
		// The row gets status_complete and the lasttimestamp that FileDownloader set just before
		// notifying.
		String whereClause = "_id" + "=" + downloadTask.getId();
		update(downloadTask.toContentValues(), whereClause, null);
	}

}
