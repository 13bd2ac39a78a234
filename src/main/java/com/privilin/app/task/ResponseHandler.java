/*
 * Bridges an HttpTask to a ResultListener. sendRequest builds and starts the task with this
 * handler as its TaskListener, and deliver forwards the task's result. setListener must be called
 * before a result arrives.
 */
package com.privilin.app.task;

import android.content.Context;

import com.privilin.app.request.task.BackgroundTask;
import com.privilin.app.request.task.HttpTask;

public class ResponseHandler implements TaskListener {
	ResultListener listener;
	HttpTask request;

	/**
	 * 返回请求的数据
	 * 
	 * @param task
	 * @param result
	 */
	@Override
	public void deliver(BackgroundTask task, Object result) {
		// Forwards the result with the fixed code 12, whatever the task returned.
		listener.onResult(result,12);
	}

	/**
	 * listener
	 * 
	 * @param listener
	 */
	public void setListener(ResultListener listener) {

		this.listener = listener;
	}

	/**
	 * 发起请求
	 * 
	 * @param url
	 * @param method
	 * @param data
	 */
	public void sendRequest(String url, String method, byte[] data, Context context) {
		// Each call creates a new task and overwrites the request field.
		request = new HttpTask(url, context);

		request.setListener(this);
		request.setUrl(url);
		request.setBody(data);
		request.start();

	}

}
