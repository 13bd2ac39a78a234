/*
 * Fans the response's categoryResultMap out to SearchResultView's handler, one message per entry
 * with the key as what and the value as obj.
 */
package com.privilin.fm.listener;

import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;
import com.privilin.fm.widget.SearchResultView;

import java.util.HashMap;
import java.util.Set;

public class ProgramMapCallback implements ResponseCallback {

	SearchResultView widget;
	
	public ProgramMapCallback(SearchResultView widget) {
		this.widget = widget;
	}
	
	@Override
	public void onResponse(ResponseParser response) {
		// instanceof also fails for null and an empty map sends nothing; each key must be an
		// Integer or the cast below throws, and HashMap gives the messages no fixed order.
		if (response.categoryResultMap instanceof HashMap){
			if (((HashMap) response.categoryResultMap).size() > 0) {
				HashMap map = (HashMap) response.categoryResultMap;
				Set keys = map.keySet();
				for (Object key : keys){
					Message msg = Message.obtain();
					msg.what = (Integer) key;
					msg.obj = map.get(key);
					widget.handler.sendMessage(msg);
				}
			}
		}
	}

}
