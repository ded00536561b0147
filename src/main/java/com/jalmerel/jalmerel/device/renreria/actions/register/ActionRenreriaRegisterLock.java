/*
 * Contract for registering a lock found by the given string and returning the resulting
 * RenreriaLock or an error.
 */
package com.jalmerel.jalmerel.device.renreria.actions.register;

import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;

public interface ActionRenreriaRegisterLock {
    /**
     * The implementation treats this string as the device name to scan for.
     */
    void execute(String serial, Callback callback);

    public interface Callback {
        void registerOk(RenreriaLock lock);

        void registerError(RenreriaError error);

        void bluetoothError(BluetoothError error);
    }
}
