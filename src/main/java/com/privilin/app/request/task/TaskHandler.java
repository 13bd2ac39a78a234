/*
 * Dispatches task messages by their what code: 3 finishes with the result, 2 cancels, and 1
 * reports progress.
 */
package com.privilin.app.request.task;

import android.os.Handler;
import android.os.Message;

public class TaskHandler extends Handler
{
	  public void handleMessage(Message msg)
	  {
	    super.handleMessage(msg);
	    TaskResult result = (TaskResult)msg.obj;
	    switch (msg.what) {
	    case 3:
	      result.task.finish(result.data[0]);
	      break;
	    case 2:
	      result.task.onCancelled();
	      break;
	    case 1:
	      result.task.onProgressUpdate(result.data);
	    }
	  }
}
