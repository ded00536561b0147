package com.jalmerel.lamarr.util.log;

import android.util.Log;

/**
 * Debug log of the library
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
