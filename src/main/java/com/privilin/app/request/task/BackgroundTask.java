package com.privilin.app.request.task;

import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class BackgroundTask
{
	  protected ThreadPoolExecutor executor = null;
	  /**
	   * Bound to the Looper of the thread that constructs the task. Construct the task on a Looper
	   * thread, usually the main thread, because results are delivered there.
	   */
	  public TaskHandler handler = new TaskHandler();
	  public final String name;
	  private final TaskCallable callable;
	  public String tag;
	  private final FutureTask future;
	  byte[] body;

	  public BackgroundTask(String name)
	  {
	    this.name = name;
	    this.callable = new TaskCallable(this);
	    // The future is built once. A FutureTask runs only once, so execute each task only once.
	    this.future = new TaskFuture(this, this.callable);
	  }

	  public final BackgroundTask execute(Object[] params)
	  {
	    // params[0] must be a String.
	    this.tag = ((String)params[0]);
	    // Each call makes a new pool, so tasks never share worker threads; it is shut down once
	    // its one task has run, so its thread ends.
	    this.executor = new ExecutorHolder("").getExecutor();
	    this.executor.execute(this.future);
	    this.executor.shutdown();
	    return this;
	  }
	  
	  protected abstract Object doInBackground(byte[] body);
	 
	
	  protected void onCancelled()
	  {
	  }
	 
	 

	  public void finish(Object result)
	  {
	    onResult(result);
	  }

	  protected void onResult(Object result)
	  {
	  }

	  public final void setBody(byte[] bodyData)
	  {
	    // A null or empty body leaves body unchanged. A body that stays null makes HttpTask send a
	    // GET.
	    if ((bodyData != null) && (bodyData.length > 0))
	      this.body = bodyData;
	  }

	  protected void onProgressUpdate(Object[] data)
	  {
	  }
}
