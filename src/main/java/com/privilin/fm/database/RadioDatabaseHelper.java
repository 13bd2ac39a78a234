/*
 * Creates and opens the radio.db SQLite file at schema version 1 and exposes thin query, insert
 * and delete wrappers that pass their arguments straight to SQLiteDatabase. Each wrapper opens the
 * database itself, readable for queries and writable for changes, so callers need no setup order.
 */
package com.privilin.fm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The history database behind VideoProvider: look_history and search_history.
 */
public class RadioDatabaseHelper extends SQLiteOpenHelper {

	public RadioDatabaseHelper(Context context) {
		// Raising this version from 1 runs onUpgrade, which empties both tables.
		super(context, "radio.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE look_history(_id INTEGER PRIMARY KEY autoincrement, id INTEGER, play_time INTEGER, name TEXT, introduction TEXT);");
		db.execSQL("CREATE TABLE search_history(_id INTEGER PRIMARY KEY autoincrement, name TEXT, time INTEGER);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any upgrade drops both histories.
		db.execSQL("DROP TABLE IF EXISTS look_history");
		db.execSQL("DROP TABLE IF EXISTS search_history");
		onCreate(db);
	}

	public Cursor queryRows(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	public long insertRow(String table, ContentValues values) {
		// Returns the new row id, or -1 on failure, as SQLiteDatabase.insert does.
		return getWritableDatabase().insert(table, null, values);
	}

	public int deleteRows(String table, String whereClause, String[] whereArgs) {
		return getWritableDatabase().delete(table, whereClause, whereArgs);
	}
}
