/*
 * Reads a lock's battery level without connecting to it: execute stores the callback and starts a
 * scan by the lock's name through the base class, and onScanFinish passes the scanned device's
 * battery capacity to getBatteryOk. Bluetooth and Renreria failures go to their own callback
 * methods.
 */
package com.jalmerel.jalmerel.device.renreria.actions.battery;

import com.renreria.omnilock.sdk.scanner.OmniLockBluetoothDevice;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.actions.BaseActionImp;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;

public class ActionRenreriaGetBatteryImp extends BaseActionImp implements ActionRenreriaGetBattery {
    private ActionRenreriaGetBattery.Callback callback;
    private RenreriaLock key;

    public ActionRenreriaGetBatteryImp() {
    }

    @Override
    public void execute(RenreriaLock key, Callback callback) {
        // The callback is set before the scan starts because the error and scan-finish hooks below
        // call it directly.
        this.callback = callback;
        this.key = key;
        performScanToRenreriaWithName(key.getName());
    }

    @Override
    protected void onConnect(OmniLockBluetoothDevice device) {

    }

    @Override
    protected void onBluetoothError(BluetoothError e) {
        callback.bluetoothError(e);
    }

    @Override
    protected void onRenreriaError(RenreriaError e) {
        callback.getBatteryError(e);
    }

    @Override
    protected void onScanFinish(OmniLockBluetoothDevice device) {
        callback.getBatteryOk(device.getBatteryCapacity());
    }
}
