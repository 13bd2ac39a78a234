/*
 * When a BackgroundTask's work finishes, posts its result to the task's TaskHandler as message 3,
 * and finish and onResult then run on that handler's thread.
 */
package com.privilin.app.request.task;

import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@SuppressWarnings({"unchecked"})
public class TaskFuture extends FutureTask
{
	  BackgroundTask owner;

	  public TaskFuture(BackgroundTask task, Callable callable)
	  {
	    super(callable);
	    owner = task;
	  }

	  protected final void done()
	  {
	    try
	    {
	      // get returns at once because done runs after completion. If doInBackground threw, the
	      // error is printed and no message is sent.
	      Object obj = get();
	      Message msg = Message.obtain(owner.handler, 3, new TaskResult(owner, new Object[] { obj }));
	      msg.sendToTarget();
	    }
	    catch (InterruptedException e)
	    {
	      e.printStackTrace();
	    }
	    catch (ExecutionException e)
	    {
	      e.printStackTrace();
	    }
	  }
}
