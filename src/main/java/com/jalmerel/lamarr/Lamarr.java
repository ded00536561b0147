package com.jalmerel.lamarr;

import android.content.Context;

/**
 * Entry point of the library: keeps the application context its classes use.
 * The app calls init from its Application before using any action.
 */
public class Lamarr {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
