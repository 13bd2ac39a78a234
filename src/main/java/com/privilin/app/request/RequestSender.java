/*
 * Builds HTTP requests and hands each one to TaskLauncher together with a new ResponseParser,
 * which carries the caller's callback and request type. For a POST, five identity fields from
 * IdentityUtils come first, then the caller's parameters, joined into a key=value& body. A GET
 * sends only the URL with a null body. Callers share one instance through getInstance, and the
 * POST body is built in the buffer field.
 */
package com.privilin.app.request;

import android.content.Context;
import android.util.Base64;

import com.privilin.app.task.TaskLauncher;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.fm.uuid.UUID;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 请求发送类 
 * 
 */
public class RequestSender {

	/**
	 * Created on the first getInstance call and returned by every later call.
	 */
	private static RequestSender instance = null;

	private RequestSender() {
	}

	public static RequestSender getInstance() {
		if (instance == null) {
			instance = new RequestSender();
		}
		return instance;
	}

	/**
	 * Holds the POST body while it is built. appendParams writes into it, so sendPost must assign
	 * a new StringBuffer before calling appendParams.
	 */
	private StringBuffer buffer;

	/***** POST *******/

	/**
	 * 把键值对参数以key=value&的形式拼接到请求字符串后面
	 * 
	 * @param params
	 *            键值对形式封装的参数
	 */
	private StringBuffer appendParams(Map params) {
		// A null or empty map leaves the buffer unchanged.
		if (params != null) {
			if (params.size() > 0) {
				Set<String> keys = params.keySet();
				for (String key : keys) {
					// Every pair ends with "&", the last one too, and each value is cast to
					// String. For example {a=1, b=2} appends "a=1&b=2&", in the order the map's
					// keys iterate.
					buffer.append(key).append("=").append((String) params.get(key)).append("&");
				}
			}
		}
		return buffer;
	}

	/**
	 * 拼接并发送post请求，直接返回
	 * 
	 * @param ctx
	 *            发起方上下文对象
	 * @param url
	 * @param callback
	 *            回调方法
	 * @param requestType
	 * @param params
	 */
	public void sendPost(Context ctx, String url, ResponseCallback callback, int requestType, Map params) {
		// A fresh buffer for each call keeps an earlier request's body out of this one.
		buffer = new StringBuffer();

		HashMap<String, String> localParamMap = new HashMap<String, String>();
		/*
		 * 添加通用uuid前固定参数 生成hash
		 */
		String uniqueId = IdentityUtils.getUniqueId();
		String projectId = IdentityUtils.getProjectId(ctx);
		String appId = IdentityUtils.getAppId(ctx);

		// For example, ids "u", "a" and "p" give the Base64 of "u_a_p", with no line breaks. The
		// string that nativeGuidCal returns for it is sent as "hash", while "GUID" carries the
		// plain uniqueId.
		String guid = Base64.encodeToString((uniqueId + "_" + appId + "_" + projectId).trim().getBytes(), Base64.NO_WRAP);
		UUID uuid = new UUID();
		uuid.setGuid(guid);
		String hash = uuid.nativeGuidCal(ctx, uuid);

		localParamMap.put("project_id", projectId);
		localParamMap.put("app_id", appId);
		localParamMap.put("GUID", uniqueId);
		localParamMap.put("hash", hash);
		localParamMap.put("sn", IdentityUtils.getSerialNumber(ctx));

		// Identity pairs go first and the caller's pairs after them. A caller key equal to an
		// identity key therefore appears twice in the body.
		buffer = this.appendParams(localParamMap);
		buffer = this.appendParams(params);

		// Drops the trailing "&", so "a=1&b=2&" becomes "a=1&b=2". The five identity pairs ensure
		// the buffer is never empty here. Bytes use the platform default charset.
		byte[] body = buffer.substring(0, buffer.length() - 1).getBytes();
		// The parser gets the result and passes itself, tagged with requestType, to callback.
		TaskLauncher.launch(url, new ResponseParser(this, callback, requestType), "POST", body, ctx);
	}

	/******************************** GET Method ***********************************************/

	/**
	 * 发送get请求，直接返回
	 * 
	 * @param ctx
	 *            发起方上下文对象
	 * @param url
	 * @param callback
	 *            回调方法
	 * @param requestType
	 *            请求号
	 */
	public void send(final Context ctx, final String url, final ResponseCallback callback, final int requestType) {
		// Defaults to an interruptable request, and sendRequest then passes a delay of 0.
		this.sendRequest(ctx, url, callback, requestType, true);
	}

	public void sendRequest(final Context ctx, final String url, final ResponseCallback callback, final int requestType, boolean isInterruptable) {
		this.sendGet(ctx, url, callback, requestType, isInterruptable, 0);
	}

	/**
	 * 发送get请求
	 * 
	 * @param ctx
	 *            上下文对象
	 * @param url
	 * @param callback
	 *            回调方法
	 * @param requestType
	 *            请求号
	 * @param isInterruptable
	 * @param delay
	 */
	public void sendGet(final Context ctx, final String url, final ResponseCallback callback, final int requestType, boolean isInterruptable, long delay) {
		// Passes "GET" with a null body, so no parameters are sent beyond those already in the
		// URL.
		TaskLauncher.launch(url, new ResponseParser(this, callback, requestType), "GET", null, ctx);
	}

}
