/*
 * Runs one HTTP request off the caller's thread and gives the response text to a TaskListener.
 * setUrl and setListener are called first. start then passes the URL as the tag to
 * BackgroundTask.execute, whose pool runs doInBackground with the stored body. The outcome returns
 * through TaskHandler to onResult. A non-empty body makes the request a form POST and no body
 * makes it a GET. The result is the response text on HTTP 200, and null otherwise.
 */
package com.privilin.app.request.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.AndroidHttpClient;

import com.privilin.app.task.TaskListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import org.apache.commons.lang3.StringUtils;

public class HttpTask extends BackgroundTask
{
	  /**
	   * Set only through setUrl, already trimmed. If it stays null, doInBackground returns null
	   * without sending anything.
	   */
	  String url;
	  TaskListener listener;
	  Context context;

	  public HttpTask(String url, Context ctx)
	  {
	    super(url);
	    this.context = ctx;
	  }

	  @SuppressLint("NewApi")
	protected Object doInBackground(byte[] body)
	  {
		   String result = null;
		    boolean isPost = true;

		    ConnectivityManager manager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

		    NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		    // A device without a mobile network gives null here, so the gate below is skipped.
		    NetworkInfo.State state = mobile == null ? null : mobile.getState();

		    // 移动网络已连接时，只有"netstatus"中的status为true才发起请求
		    if (NetworkInfo.State.CONNECTED == state) {
		      // The default is false, so if the preference is missing, requests over a connected
		      // mobile network return null. Other connections are not checked.
		      SharedPreferences sp = this.context.getSharedPreferences("netstatus", Context.MODE_PRIVATE);
		      if (!sp.getBoolean("status", false))
		        return result;
		    }
		    HttpPost post = null;
		    HttpGet get = null;
		    if (this.url != null)
		    {
		      // Each "&" item is split at its first "=". For example "a=1&b=x=y" gives (a,"1") and
		      // (b,"x=y"). Items such as "c" or "c=" have fewer than two parts and are dropped.
		      if ((body != null) && (body.length > 0)) {
		        String[] pairs = new String(body).split("&");
		        post = new HttpPost(this.url);
		        try {
		          List nameValuePairs = new ArrayList(pairs.length);
		          for (String item : pairs) {
		            String[] parts = item.split("=");

		            String value = StringUtils.substringAfter(item, "=");
		            String key = StringUtils.substringBefore(item, "=");
		            if (parts.length > 1) {
		              BasicNameValuePair pair = new BasicNameValuePair(key, value);
		              nameValuePairs.add(pair);
		            }
		          }
		          UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
		          post.setEntity(entity);
		        } catch (Exception e) {
		          e.printStackTrace();
		        }
		      } else {
		        isPost = false;
		        get = new HttpGet(this.url);
		      }
		      // Creates a new client for each request with user agent "cnr" and closes it in
		      // finally.
		      AndroidHttpClient client = AndroidHttpClient.newInstance("cnr");
		      try
		      {
		        HttpResponse response = null;

		        if (isPost)
		          response = client.execute(post);
		        else {
		          response = client.execute(get);
		        }
		        // Any status other than 200, or an IOException, leaves result null.
		        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
		          result = EntityUtils.toString(response.getEntity(), "UTF-8");
		      } catch (IOException e) {
		      }
		      finally {
		        client.close();
		      }
		    }
		    return result;
	  }

	public final void setListener(TaskListener listener)
	  {
	    this.listener = listener;
	  }

	  public final void setUrl(String url)
	  {
	    // A null value or the text "null" is ignored, and the earlier URL is kept.
	    if ((url != null) && (!(url.equals("null"))))
	      this.url = url.trim();
	  }

	  public final void start()
	  {
	    // The URL becomes the task's tag, and the pool runs doInBackground with the body that
	    // setBody stored.
	    super.execute(new Object[] { this.url });
	  }

	  protected void onResult(Object result)
	  {
	    super.onResult(result);
	    // listener must be set by this point. It receives this task and the result, which may be
	    // null.
	    this.listener.deliver(this, result);
	  }
}
