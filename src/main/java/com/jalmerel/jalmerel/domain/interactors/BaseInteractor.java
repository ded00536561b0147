/*
 * Base for the interactors: their execute methods store inputs, then runOnBackground hands the
 * instance itself to a ThreadExecutor that all interactors share. Their run() methods then post
 * results through this instance's MainThreadImp.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.executor.Executor;
import com.jalmerel.jalmerel.domain.executor.Interactor;
import com.jalmerel.jalmerel.domain.executor.MainThread;
import com.jalmerel.jalmerel.domain.executor.MainThreadImp;
import com.jalmerel.jalmerel.domain.executor.ThreadExecutor;

public abstract class BaseInteractor implements Interactor {

    /**
     * Static and created lazily on first use, so every subclass shares one executor.
     */
    private static com.jalmerel.jalmerel.domain.executor.Executor bgExecutor;

    MainThread mainThread = new MainThreadImp();

    protected void runOnBackground() {
        getBgExecutor().run(this);
    }

    protected void submitBgTask(Runnable runnable) {
        getBgExecutor().run(runnable);
    }

    private Executor getBgExecutor() {
        if(bgExecutor == null) {
            bgExecutor = new ThreadExecutor();
        }
        return bgExecutor;
    }

    protected MainThread getMainThread() {
        return mainThread;
    }
}
