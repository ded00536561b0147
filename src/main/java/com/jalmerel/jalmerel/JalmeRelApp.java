package com.jalmerel.jalmerel;

import android.app.Application;
import android.content.Context;

import com.jalmerel.jalmerel.config.FlavorConfigImp;

/**
 * The application: keeps the context and the flavor's configuration for the classes that read them
 * statically.
 */
public class JalmeRelApp extends Application {
    private static Context context;
    private static final FlavorConfigImp config = new FlavorConfigImp();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static FlavorConfigImp getConfig() {
        return config;
    }
}
