package com.jalmerel.jalmerel.device.renreria.actions.battery;

import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;

/**
 * Reads an Renreria lock's battery level and reports the level or the failure through the callback.
 */
public interface ActionRenreriaGetBattery {
    void execute(RenreriaLock key, ActionRenreriaGetBattery.Callback callback);

    interface Callback {
        void getBatteryOk(int battery);
        void getBatteryError(RenreriaError error);
        void bluetoothError(BluetoothError bluetoothError);
    }
}
