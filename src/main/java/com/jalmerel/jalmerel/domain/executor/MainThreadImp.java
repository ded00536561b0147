/*
 * Runs given work on the Android main thread and tells whether the caller is already on it.
 */
package com.jalmerel.jalmerel.domain.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts the interactors' callbacks to the Android main looper.
 */
public class MainThreadImp implements MainThread {

    /**
     * Bound to the main looper rather than to the constructing thread, so this object may be
     * created on any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public boolean currentlyInMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
