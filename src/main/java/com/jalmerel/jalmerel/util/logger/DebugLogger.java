package com.jalmerel.jalmerel.util.logger;

import android.util.Log;

import com.jalmerel.jalmerel.JalmeRelApp;

/**
 * Debug messages, written to the log only when the config enables logs.
 */
public class DebugLogger {

    public static void log(String tag, String message) {
        if (JalmeRelApp.getConfig().showLogs())
            Log.d(tag, message);
    }
}
