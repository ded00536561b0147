/*
 * execute takes the device serial and password; the callback receives the battery value or a
 * BluetoothError.
 */
package com.jalmerel.lamarr.actions.jalmerel.battery;

import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Reads the battery of a JalmeRel device
 */
public interface ActionGetBattery {
    void execute(String hexSerial, String password, Callback callback);

    interface Callback {
        void getBatteryOk(int battery);

        void getBatteryError(BluetoothError error);
    }
}
