package com.jalmerel.jalmerel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.elparking.permissionchecker.PermissionCheckerConfig;
import com.jalmerel.jalmerel.config.FlavorConfigImp;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.SendSavedAccessInteractor;
import com.jalmerel.jalmerel.domain.interactors.SendSavedAccessUseCase;
import com.jalmerel.jalmerel.services.pebble.PebbleService;
import com.jalmerel.lamarr.Lamarr;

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
        // Resends the accesses queued after a failed report; does nothing while nobody is logged in.
        new SendSavedAccessInteractor().execute(new SendSavedAccessUseCase.Callback() {
            @Override public void sendSavedAccessOk() {}
            @Override public void sendSavedAccessError(InteractorError interactorError) {}
        });
        startService(new Intent(this, PebbleService.class));
        Lamarr.init(context);
        PermissionCheckerConfig.init(this);
    }

    public static Context getContext() {
        return context;
    }

    public static FlavorConfigImp getConfig() {
        return config;
    }
}
