/*
 * Sends every logged throwable to Firebase Crashlytics as a recorded non-fatal exception.
 */
package com.jalmerel.jalmerel.util.logger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsExceptionLogger implements ExceptionLogger {

    @Override
    public void log(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
