package com.privilin.fm.database;

import android.net.Uri;

/**
 * The played-items history, table look_history (_id, id, play_time, name, introduction), served by
 * VideoProvider on the authority com.branobex.childhood.provider.
 */
public class LookHistory {
	public static final Uri CONTENT_URI = Uri.parse("content://com.branobex.childhood.provider/look_history");
}
