/*
 * Checks whether the phone can start a BLE search, in a fixed order: BLE hardware feature, an
 * adapter that exists and is on, then, from Android 6 (M) onward, fine-location permission and an
 * active location service. The first failing check reports notReady with its own BluetoothError
 * kind and stops there. The permission step finishes asynchronously, so on M and above the answer
 * may arrive after the method returns.
 */
package com.jalmerel.lamarr.bluetooth;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elparking.permissionchecker.PermissionChecker;
import com.elparking.permissionchecker.PermissionCheckerImp;
import com.jalmerel.lamarr.Lamarr;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.lamarr.util.LocationHelper;

public class BluetoothChecker {
    private BluetoothManager bluetoothManager = null;
    private PermissionChecker permissionChecker;

    public BluetoothChecker() {
        this.bluetoothManager = (BluetoothManager) Lamarr.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE);
        permissionChecker = new PermissionCheckerImp();
    }

    /**
     * Each branch ends in exactly one call on the callback, either directly or from the permission
     * callback. Below M, passing the first two checks is enough to be ready.
     */
    public void isDeviceReadyForBleConnection(final Bluetooth.DeviceReadyForBleCallback callback) {
        if (!isDeviceSupported()) {
            callback.notReady(new BluetoothError(BluetoothError.Kind.BLUETOOTH_NOT_SUPPORTED));
        } else if (!isBluetoothAvaliable()) {
            callback.notReady(new BluetoothError(BluetoothError.Kind.BLUETOOTH_NOT_ACTIVE));
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermissionAndNotify(callback);
        } else {
            callback.ready();
        }
    }

    /**
     * Relies on the package manager's BLE feature flag, not on the adapter, so it is false on
     * hardware without Bluetooth LE.
     */
    private Boolean isDeviceSupported() {
        if (!Lamarr.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
            return false;
        return true;
    }

    /**
     * getAdapter returns null on devices without Bluetooth; a present but switched-off adapter
     * also counts as unavailable.
     */
    private Boolean isBluetoothAvaliable() {
        if (bluetoothManager.getAdapter() == null || !bluetoothManager.getAdapter().isEnabled())
            return false;

        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkLocationPermissionAndNotify(final Bluetooth.DeviceReadyForBleCallback callback) {
        // Location checks only run after permission is granted; a denial reports
        // BLUETOOTH_LOCATION_PERMISSION_REQUIRED and skips the location-service check.
        permissionChecker.isPermissionGrantedAsync(Manifest.permission.ACCESS_FINE_LOCATION, true, new PermissionChecker.Callback() {
            @Override
            public void requestPermissionResponse(boolean isGranted) {
                if (isGranted)
                    checkLocationActiveAndNotify(callback);
                else
                    callback.notReady(new BluetoothError(BluetoothError.Kind.BLUETOOTH_LOCATION_PERMISSION_REQUIRED));
            }
        });
    }

    /**
     * Reached only after permission is granted; the location service must also be switched on.
     */
    private void checkLocationActiveAndNotify(final Bluetooth.DeviceReadyForBleCallback callback) {
        if (!LocationHelper.isLocationServiceActive()) {
            callback.notReady(new BluetoothError(BluetoothError.Kind.BLUETOOTH_LOCATION_SERVICE_DISABLED));
        } else {
            callback.ready();
        }
    }
}
