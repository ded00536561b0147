// Stand-in for the Omnilock lock SDK (not served by any registry): its log helper, the members AESUtil calls.
package com.renreria.omnilock.sdk.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "OmniLock";

    public static void e(String msg, boolean show) {
        if (show) {
            Log.e(TAG, msg);
        }
    }

    public static void w(String msg, boolean show) {
        if (show) {
            Log.w(TAG, msg);
        }
    }
}
