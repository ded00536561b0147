/*
 * Reports whether the phone's location service is on, through the application context that Lamarr
 * provides.
 */
package com.jalmerel.lamarr.util;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.jalmerel.lamarr.Lamarr;

/**
 * Tells whether the phone's location service is on (BLE scans need it since Android 6)
 */
public class LocationHelper {

    public static boolean isLocationServiceActive() {
        LocationManager locationManager = (LocationManager) Lamarr.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // From API level P the system's single location switch is read; on earlier levels the
        // service counts as on when either the GPS or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
