/*
 * Contract for unlocking a Renreria lock within an optional time window and reporting the battery
 * level on success.
 */
package com.jalmerel.jalmerel.device.renreria.actions.open;

import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;

public interface ActionRenreriaOpenAndGetBattery {
    /**
     * The dates are boxed so they can be null; ActionRenreriaOpenAndGetBatteryImp sends a null
     * date as 0.
     */
    void execute(RenreriaLock key, Long startDate, Long endDate, Callback callback);

    interface Callback {
        void openOk(int battery);

        void openError(RenreriaError error);

        void bluetoothError(BluetoothError error);
    }
}
