/*
 * Runs interactors or plain runnables, away from the calling thread.
 */
package com.jalmerel.jalmerel.domain.executor;

public interface Executor {

    void run(final Interactor interactor);

    void run(final Runnable interactor);

}
