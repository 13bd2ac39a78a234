/*
 * Callback receiving a request's result object and an integer result code.
 */
package com.privilin.app.task;

public interface ResultListener {
	public void onResult(Object result,int  resultCode);

}
