/*
 * Fans the response's resultMap out to the given Handler, one message per entry with the key as
 * what and the value as obj.
 */
package com.privilin.fm.listener;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

import java.util.HashMap;
import java.util.Set;

public class MapResultCallback implements ResponseCallback {

	private Handler handler;
	
	public MapResultCallback(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		// instanceof also fails for null and an empty map sends nothing; every key must be an
		// Integer or the cast below throws, and the messages follow HashMap's unspecified order.
		if (response.resultMap instanceof HashMap){
			if (((HashMap) response.resultMap).size() > 0) {
				HashMap map = (HashMap) response.resultMap;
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
