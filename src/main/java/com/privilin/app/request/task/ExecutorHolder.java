/*
 * Builds the thread pool that runs one BackgroundTask, with threads named by NamedThreadFactory.
 */
package com.privilin.app.request.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder{
    LinkedBlockingQueue queue;
    private ThreadFactory factory;
    ThreadPoolExecutor executor;

    public ExecutorHolder(String queueName){
        queue = new LinkedBlockingQueue();
        factory = new NamedThreadFactory();
        // The pool has 5 core threads, 10 maximum and a 10-second keep-alive. With an unbounded
        // queue, extra work waits in the queue rather than adding threads beyond 5.
        executor = new ThreadPoolExecutor(5, 10, 10, TimeUnit.SECONDS, queue, factory);
    }

    public ThreadPoolExecutor getExecutor(){
        return executor;
    }
}
