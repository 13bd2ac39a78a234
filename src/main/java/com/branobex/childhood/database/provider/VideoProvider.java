/*
 * Exposes two local tables, look_history and search_history, as a content provider. Each request
 * picks its table by an exact match of the request URI against LookHistory.CONTENT_URI or
 * SearchHistory.CONTENT_URI. onCreate builds the RadioDatabaseHelper that every other method uses,
 * so none of them work before the system creates the provider. Inserts skip rows whose key already
 * exists, deletes notify observers of the affected URI, and queries return the helper's cursor. A
 * URI matching neither constant changes nothing.
 */
package com.branobex.childhood.database.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.privilin.fm.database.LookHistory;
import com.privilin.fm.database.RadioDatabaseHelper;
import com.privilin.fm.database.SearchHistory;

public class VideoProvider extends ContentProvider {
    /**
     * Created in onCreate and null until then.
     */
    RadioDatabaseHelper database;

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values)
    {
        // The inherited ContentProvider implementation calls insert once per element, so each
        // value goes through the same duplicate checks.
        return super.bulkInsert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // These are two separate ifs, not else-if, and an unmatched URI deletes nothing. Observers
        // of the table's URI are notified only after the helper has removed the rows.
        if(uri.compareTo(LookHistory.CONTENT_URI)==0){
            database.deleteRows("look_history", selection, selectionArgs);
            getContext().getContentResolver().notifyChange(LookHistory.CONTENT_URI, null); 
        }
        if(uri.compareTo(SearchHistory.CONTENT_URI)==0){
            database.deleteRows("search_history", selection, selectionArgs);
            getContext().getContentResolver().notifyChange(SearchHistory.CONTENT_URI, null); 
        }
        // The result is 0 for every URI, whatever the helper removed.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Deduplicates on the id column: inserting id 7 when a row with id 7 exists returns at
        // once without writing. A missing id becomes the text "null" through String.valueOf.
        if(uri.compareTo(LookHistory.CONTENT_URI)==0){
            String id = values.getAsString("id");
            Cursor cur = database.queryRows("look_history", null, "id=?", new String[]{String.valueOf(id)}, "", "", "");
            int count = cur.getCount();
            cur.close();
            if(count>0)
                return null;
            database.insertRow("look_history", values);
        }
        if(uri.compareTo(SearchHistory.CONTENT_URI)==0){
            String name = values.getAsString("name");
            // sqlEscapeString quotes the name and doubles any quote inside it before it goes into
            // the selection, so O'Neil becomes 'O''Neil'.
            Cursor cur = database.queryRows("search_history", null, "name="+DatabaseUtils.sqlEscapeString(String.valueOf(name)), null, "", "", "");
            int count = cur.getCount();
            cur.close();
            if(count>0)
                return null;
            database.insertRow("search_history", values);
        }
        // Every path returns null, even after a successful insert, and insert sends no change
        // notification.
        return null;
    }

    @Override
    public boolean onCreate() {
        database = new RadioDatabaseHelper(getContext());
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        // A URI matching neither constant leaves cursor null, and that null is returned.
        if(uri.compareTo(LookHistory.CONTENT_URI)==0){
            cursor = database.queryRows("look_history", projection, selection, selectionArgs, null, null, sortOrder);
        }
        else if(uri.compareTo(SearchHistory.CONTENT_URI)==0){
            cursor = database.queryRows("search_history", projection, selection, selectionArgs, null, null, sortOrder);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        // Changes no rows and returns 0.
        return 0;
    }

}
