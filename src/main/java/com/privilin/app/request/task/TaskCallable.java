/*
 * Lets a BackgroundTask's FutureTask run doInBackground with the task's stored body.
 */
package com.privilin.app.request.task;

import java.util.concurrent.Callable;

public class TaskCallable implements Callable
{
	  BackgroundTask task;

	  public TaskCallable(BackgroundTask task)
	  {
	    this.task = task;
	  }

	  public Object call()
	  {
	    return this.task.doInBackground(task.body);
	  }

}
