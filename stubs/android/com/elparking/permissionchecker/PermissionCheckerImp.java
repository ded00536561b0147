// Stand-in for the permission checker library (not served by any registry here): checks with the app context,
// requests through the activity in front and hands the answer back via PermissionCheckerConfig.
package com.elparking.permissionchecker;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

public class PermissionCheckerImp implements PermissionChecker {

    @Override
    public boolean isPermissionGranted(String permission, boolean insist) {
        boolean granted = PermissionCheckerConfig.getContext().checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        if (!granted && insist) {
            isPermissionGrantedAsync(permission, true, null);
        }
        return granted;
    }

    @Override
    public void isPermissionGrantedAsync(String permission, boolean insist, Callback callback) {
        if (isPermissionGranted(permission, false)) {
            answer(callback, true);
            return;
        }
        Activity activity = PermissionCheckerConfig.getCurrentActivity();
        if (activity == null || (!insist && PermissionCheckerConfig.wasRefused(permission))) {
            answer(callback, false);
            return;
        }
        activity.requestPermissions(new String[]{permission}, PermissionCheckerConfig.addPending(callback));
    }

    private static void answer(Callback callback, boolean granted) {
        if (callback != null) {
            callback.requestPermissionResponse(granted);
        }
    }
}
