package com.jalmerel.jalmerel.util.logger;

/**
 * Reports exceptions that were caught but not handled.
 */
public interface ExceptionLogger {

    void log(Throwable throwable);
}
