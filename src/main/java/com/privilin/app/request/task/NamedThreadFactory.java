/*
 * Names the threads of an ExecutorHolder pool with a counter.
 */
package com.privilin.app.request.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory{

    private final AtomicInteger count;

    public NamedThreadFactory() {
        super();
        count = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable){
        // Each factory counts from 1, giving " #1", " #2" and so on. Every pool has its own
        // factory, so numbering restarts for each pool.
        return new Thread(runnable, " #" + count.getAndIncrement());
    }

}
