/*
 * Pairs a task with the values that a TaskHandler message carries.
 */
package com.privilin.app.request.task;

public class TaskResult
{
	  final BackgroundTask task;
	  final Object[] data;

	  public TaskResult(BackgroundTask task, Object[] data)
	  {
	    this.task = task;
	    this.data = data;
	  }
}
