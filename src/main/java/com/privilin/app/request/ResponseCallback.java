package com.privilin.app.request;

/**
 * Called after parsing, only when the response content is non-null.
 */
public interface ResponseCallback {

	/**
	 * 请求发送后回调,解析返回数据,唤醒界面进行UI更新
	 * 
	 * @param response
	 *            返回结果对象
	 */
	public void onResponse(ResponseParser response);

}
