// Stand-in for the permission checker library (not served by any registry here): keeps the application and the
// activity in front, and routes the answers of permission requests (forwarded from
// Activity.onRequestPermissionsResult) to the callbacks that asked.
package com.elparking.permissionchecker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

public class PermissionCheckerConfig {

    private static final int FIRST_REQUEST_CODE = 0x7e00;

    private static Application application;
    private static Activity currentActivity;
    private static final SparseArray<PermissionChecker.Callback> pending = new SparseArray<>();
    private static final Set<String> refused = new HashSet<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    /** Called once from Application.onCreate, when the app's process starts clean. */
    public static void init(Application app) {
        application = app;
        currentActivity = null;
        pending.clear();
        refused.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { currentActivity = activity; }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static void requestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pending.indexOfKey(requestCode) < 0) {
            return;
        }
        PermissionChecker.Callback callback = pending.get(requestCode);
        pending.remove(requestCode);
        boolean granted = grantResults != null && grantResults.length > 0;
        for (int i = 0; granted && i < grantResults.length; i++) {
            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted && permissions != null) {
            for (String permission : permissions) {
                refused.add(permission);
            }
        }
        if (callback != null) {
            callback.requestPermissionResponse(granted);
        }
    }

    static Context getContext() {
        return application;
    }

    static Activity getCurrentActivity() {
        return currentActivity;
    }

    static boolean wasRefused(String permission) {
        return refused.contains(permission);
    }

    static int addPending(PermissionChecker.Callback callback) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, callback);
        return requestCode;
    }
}
