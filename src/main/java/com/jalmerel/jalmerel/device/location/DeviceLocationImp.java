/*
 * Gets one position from the fused location provider through a GoogleApiClient built once per
 * instance. getCurrentLocation connects, reads the last known fix if the fine-location permission
 * is granted, disconnects, and converts the fix to the domain Location. isLocationServiceActive
 * reads system settings instead of asking the client.
 */
package com.jalmerel.jalmerel.device.location;

import android.Manifest;
import android.os.Build;
import android.provider.Settings;

import com.elparking.permissionchecker.PermissionCheckerImp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.domain.entities.Location;

public class DeviceLocationImp implements DeviceLocation {

  private GoogleApiClient googleApiClient;

  public DeviceLocationImp() {
    this.googleApiClient = new GoogleApiClient.Builder(JalmeRelApp.getContext()).addApi(LocationServices.API).build();
  }

  /**
   * blockingConnect blocks until the connection attempt ends, so this must not run on the main
   * thread. Failed connection, missing permission and no cached fix all end in the same UNKNOWN
   * error.
   */
  @Override public Location getCurrentLocation() throws DeviceLocationError {
    ConnectionResult connectionResult = googleApiClient.blockingConnect();
    if (connectionResult.isSuccess()) {
       android.location.Location lastLocation = getLastLocation();
       if (null != lastLocation) {
         return convertFromAndroidLocation(lastLocation);
       }
    }

    throw new DeviceLocationError(DeviceLocationError.Kind.UNKNOWN);
  }

  /**
   * Runs only after a successful connect and disconnects the client before returning, so each
   * getCurrentLocation call pays for a fresh connection.
   */
  private android.location.Location getLastLocation() {
    boolean canUseLocation =
        new PermissionCheckerImp()
            .isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, false);
    android.location.Location lastLocation = null;

    if (canUseLocation) {
      // getLastLocation returns the most recent cached fix without requesting a new one, and can
      // return null when none is available.
      lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    googleApiClient.disconnect();

    return lastLocation;
  }

  private Location convertFromAndroidLocation(android.location.Location location) {
    // Only latitude and longitude are carried over; accuracy, time and altitude are dropped.
    return new Location(location.getLatitude(), location.getLongitude());
  }

  @Override public Boolean isLocationServiceActive() {
    // Starts as OFF so a missing LOCATION_MODE setting makes the method report false.
    int locationMode = Settings.Secure.LOCATION_MODE_OFF;
    // LOCATION_MODE exists from KitKat on; older releases expose only the allowed-providers list.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      try {
        locationMode = Settings.Secure.getInt(JalmeRelApp.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
      } catch (Settings.SettingNotFoundException e) {}

      return !(locationMode == Settings.Secure.LOCATION_MODE_OFF);
    } else {
      String locationProviders = Settings.Secure.getString(JalmeRelApp.getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
      // The allowed-providers setting lists enabled providers separated by commas, e.g.
      // "gps,network" gives true, while null or "" means none is enabled.
      return !(locationProviders == null || locationProviders.isEmpty());
    }
  }
}
