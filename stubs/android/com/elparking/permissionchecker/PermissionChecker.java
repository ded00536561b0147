// Stand-in for the permission checker library (not served by any registry here): the interface its callers use.
package com.elparking.permissionchecker;

public interface PermissionChecker {

    interface Callback {
        void requestPermissionResponse(boolean isGranted);
    }

    /** Whether the permission is granted now; with insist, a missing one is also requested (answer comes later). */
    boolean isPermissionGranted(String permission, boolean insist);

    /**
     * Answers at once when the permission is granted; otherwise requests it from the activity in front and
     * answers with the user's choice (forwarded by the activity to PermissionCheckerConfig). A permission the
     * user has refused before is asked again only with insist; else the answer is false at once.
     */
    void isPermissionGrantedAsync(String permission, boolean insist, Callback callback);
}
