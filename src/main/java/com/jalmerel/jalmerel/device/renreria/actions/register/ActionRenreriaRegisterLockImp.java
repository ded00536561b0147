/*
 * Registers as admin on a lock. execute scans by the given name, onScanFinish connects, onConnect
 * calls addAdmin, and the RenreriaLock passed to onLockRegister goes to registerOk. Unlike the
 * open action, errors are forwarded without calling disconnect.
 */
package com.jalmerel.jalmerel.device.renreria.actions.register;

import com.renreria.omnilock.sdk.scanner.OmniLockBluetoothDevice;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.actions.BaseActionImp;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;

public class ActionRenreriaRegisterLockImp extends BaseActionImp implements ActionRenreriaRegisterLock {
    /**
     * This field is package-private, unlike the other actions' callback fields. It is set in
     * execute and read by every error and result hook.
     */
    ActionRenreriaRegisterLock.Callback callback;

    public ActionRenreriaRegisterLockImp() {
    }

    @Override
    public void execute(String name, Callback callback) {
        this.callback = callback;
        performScanToRenreriaWithName(name);
    }

    @Override
    protected void onConnect(OmniLockBluetoothDevice device) {
        omLockApi.addAdmin(device);
    }

    @Override
    protected void onBluetoothError(BluetoothError e) {
        callback.bluetoothError(e);
    }

    @Override
    protected void onRenreriaError(RenreriaError e) {
        callback.registerError(e);
    }

    @Override
    protected void onScanFinish(OmniLockBluetoothDevice device) {
        connectToDevice(device);
    }

    @Override
    protected void onLockRegister(RenreriaLock lock) {
        callback.registerOk(lock);
    }
}
