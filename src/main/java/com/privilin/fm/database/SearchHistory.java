package com.privilin.fm.database;

import android.net.Uri;

/**
 * The search-words history, table search_history (_id, name, time), served by VideoProvider on
 * the authority com.branobex.childhood.provider.
 */
public class SearchHistory {
	public static final Uri CONTENT_URI = Uri.parse("content://com.branobex.childhood.provider/search_history");
}
