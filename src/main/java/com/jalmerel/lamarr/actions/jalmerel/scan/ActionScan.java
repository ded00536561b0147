package com.jalmerel.lamarr.actions.jalmerel.scan;

import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Looks for a beacon by its serial
 */
public interface ActionScan {
    void execute(String beaconSerial, Callback callback);

    interface Callback {
        void beaconFound();

        void scanError(BluetoothError error);
    }
}
