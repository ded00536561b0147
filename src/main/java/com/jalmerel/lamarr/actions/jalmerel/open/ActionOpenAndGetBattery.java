package com.jalmerel.lamarr.actions.jalmerel.open;

import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Opens a JalmeRel device and reads its battery
 */
public interface ActionOpenAndGetBattery {
    void execute(String hexSerial, String password, Callback callback);

    interface Callback {
        /**
         * @param battery battery percentage, -1 if it could not be read
         */
        void openOk(int battery);

        void openError(BluetoothError error);
    }
}
