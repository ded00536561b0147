/*
 * Runs work on a fixed pool of five threads. Interactor jobs are wrapped so any Throwable is
 * logged through CrashlyticsExceptionLogger and printed, not left unseen in the pool's Future.
 * Plain Runnables are submitted as they are. The logger and pool are static, so each new
 * ThreadExecutor replaces them for every user of the class, and getThreadPoolExecutor returns the
 * latest pool.
 */
package com.jalmerel.jalmerel.domain.executor;

import com.jalmerel.jalmerel.util.logger.CrashlyticsExceptionLogger;
import com.jalmerel.jalmerel.util.logger.ExceptionLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadExecutor implements Executor {

    private static ExceptionLogger exceptionLogger;
    private static final int MAX_THREADS = 5;
    private static ThreadPoolExecutor threadPoolExecutor;

    public ThreadExecutor(){
        exceptionLogger = new CrashlyticsExceptionLogger();
        threadPoolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(MAX_THREADS);
    }

    @Override
    public void run(final Interactor interactor) {
        threadPoolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try{
                    interactor.run();
                }catch (Throwable e){
                    exceptionLogger.log(e);
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void run(final Runnable interactor) {
        // Exceptions thrown by this Runnable stay in the Future that submit returns, which is
        // dropped here, so they are neither logged nor printed.
        threadPoolExecutor.submit(interactor);

    }

    public static ThreadPoolExecutor getThreadPoolExecutor(){
        return threadPoolExecutor;
    }

}
