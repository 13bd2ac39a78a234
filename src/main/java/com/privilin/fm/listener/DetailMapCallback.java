/*
 * Fans a map of results out to the given Handler: each entry becomes one message with its Integer
 * key as what and its value as obj.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;
import com.branobex.childhood.fragment.HomeFragment;

import java.util.HashMap;
import java.util.Set;

public class DetailMapCallback implements ResponseCallback {

	private HomeFragment fragment;
	private Handler handler;
	
	public DetailMapCallback(HomeFragment fragment, Handler handler) {
		this.fragment = fragment;
		this.handler = handler;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		// instanceof also fails for null, and an empty map sends nothing; a key that is not an
		// Integer makes the cast below throw, and HashMap iteration gives the messages no fixed
		// order.
		if (response.detailResultMap instanceof HashMap){
			if (((HashMap) response.detailResultMap).size() > 0) {
				HashMap map = (HashMap) response.detailResultMap;
				Set keys = map.keySet();
				for (Object key : keys){
					Message msg = Message.obtain();
					msg.what = (Integer) key;
					msg.obj = map.get(key);
					handler.sendMessage(msg);
				}
			}
		}
	}
}
