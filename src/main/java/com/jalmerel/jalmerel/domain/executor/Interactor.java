/*
 * Unit of work that an Executor runs on a background thread.
 */
package com.jalmerel.jalmerel.domain.executor;

public interface Interactor {

    void run();

}
