/*
 * Callback through which a background task hands back its result object.
 */
package com.privilin.app.task;

import com.privilin.app.request.task.BackgroundTask;

public  interface TaskListener{
	public  void deliver(BackgroundTask task, Object result);

}
