/*
 * Static radio actions: favorite or unfavorite a program over HTTP, queue a program download,
 * record a search term, and throttle clicks.
 */
package com.privilin.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.privilin.app.entity.RadioInfo;
import com.privilin.app.request.RequestSender;
import com.privilin.download.DownloadManager;
import com.privilin.download.DownloadTask;
import com.privilin.fm.database.SearchHistory;
import com.branobex.childhood.CnrfmApplication;

import java.util.HashMap;

public class RadioActions {
	private static long lastClickTime;

	public static void toggleFavorite(View imageView, boolean isFavorited, RadioInfo radioInfo, Context context) {
		String url;
		// An already favorited item posts to the cancel endpoint; otherwise it posts to the
		// collect endpoint.
		if(isFavorited) {
			url = "http://api.radio.example/favorite/cancel";
		} else {
			url = "http://api.radio.example/favorite/collect";
		}
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("type_id",radioInfo.getType());
		data.put("value_id", Integer.toString(radioInfo.getId()));
		// The POST sends the type and the numeric id as strings; FavoriteCallback ignores the
		// reply, so no local state changes here.
		RequestSender.getInstance().sendPost(context, url, new FavoriteCallback(), 85, data);

	}

	public static void downloadProgram(RadioInfo radioInfo, Context context) {
		// A null or empty download URL shows a toast and queues nothing.
		if(radioInfo.getDownloadUrl()!=null && !radioInfo.getDownloadUrl().equals("")){
            DownloadManager download = ((CnrfmApplication)CnrfmApplication.getAppContext()).getDownloader();
            DownloadTask task = new DownloadTask(radioInfo.getDownloadUrl());
            // The task is keyed by the program id, not the download URL.
            task.setUniqueId(String.valueOf(radioInfo.getProgramId()));
            task.setTitle(radioInfo.getRecommed());
            task.setEpisode(radioInfo.getName());
            task.setExtraValue(radioInfo.getImgUrl());
            download.startTask(task);
        }else{
            Toast.makeText(context, "该节目暂不支持下载", Toast.LENGTH_SHORT).show();
        }
	}

	public static void saveHistory(String searchName, Context ctx) {
		ContentValues values = new ContentValues();
		values.put("name", searchName);
		values.put("time", System.currentTimeMillis());
		// Each call issues one insert, with the current time in milliseconds as the time value.
		ctx.getContentResolver().insert(SearchHistory.CONTENT_URI, values);
	}

	public static boolean isRapidClick() {
		long time=System.currentTimeMillis();   
		long elapsed=time-lastClickTime;   
		// A click within 2000 ms of the last accepted click returns true and does not move
		// lastClickTime, so the window counts from the last accepted click: clicks at 0, 1500 and
		// 2500 ms return false, true and false.
		if (elapsed < 2000) {   
            return true;   
        }   
        lastClickTime=time;   
        return false;
	}
}
