/*
 * Lets interactors post callback results to the main thread.
 */
package com.jalmerel.jalmerel.domain.executor;

public interface MainThread {

    void post(final Runnable runnable);

    boolean currentlyInMainThread();

}
