/*
 * Unlocks a lock over Bluetooth and reports its battery. execute stores the lock, dates and
 * callback, then scans by the lock's name. onScanFinish connects to the found device, and
 * onConnect sends userUnlock with the lock's version, keys and converted dates. onUnlockRenreria
 * disconnects and reports the battery capacity. A Renreria error also disconnects before it is
 * reported, while a Bluetooth error is only forwarded. onConnect reads the fields that execute
 * sets, so execute must run before the hooks fire.
 */
package com.jalmerel.jalmerel.device.renreria.actions.open;

import com.renreria.omnilock.sdk.scanner.OmniLockBluetoothDevice;
import com.jalmerel.lamarr.error.BluetoothError;
import com.jalmerel.jalmerel.device.renreria.actions.BaseActionImp;
import com.jalmerel.jalmerel.device.renreria.error.RenreriaError;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;

import java.util.concurrent.TimeUnit;

public class ActionRenreriaOpenAndGetBatteryImp extends BaseActionImp implements ActionRenreriaOpenAndGetBattery {

    private static final int TIME_ZONE_OFFSET = 0;
    private static final long UNIX_TIMESTAMP_FOR_INVITATIONS_WITHOUT_TIME_LIMIT = 0;
    private static final int ID_USER_FOR_INTERNAL_RENRERIA_LOG = 1;
    private static final int DEVICE_FLAG_POS = 0;
    private RenreriaLock key;
    private Long startDate;
    private Long endDate;
    private ActionRenreriaOpenAndGetBattery.Callback callback;

    public ActionRenreriaOpenAndGetBatteryImp() {
    }

    @Override
    public void execute(RenreriaLock key, Long startDate, Long endDate, Callback callback) {
        this.callback = callback;
        this.startDate = startDate;
        this.endDate = endDate;
        this.key = key;
        performScanToRenreriaWithName(key.getName());
    }

    @Override
    protected void onConnect(OmniLockBluetoothDevice device) {
        omLockApi.userUnlock(device,
                ID_USER_FOR_INTERNAL_RENRERIA_LOG,
                key.getLockVersion(),
                convertTimestampToRenreriaTimestamp(startDate),
                convertTimestampToRenreriaTimestamp(endDate),
                key.getLockKey(),
                DEVICE_FLAG_POS,
                key.getAesKey(),
                TIME_ZONE_OFFSET);
    }

    /**
     * A null date means no time limit and becomes 0. Otherwise the value is read as seconds and
     * returned as milliseconds, so 1700 becomes 1700000.
     */
    private long convertTimestampToRenreriaTimestamp(Long timestamp) {
        if (timestamp == null) {
            return UNIX_TIMESTAMP_FOR_INVITATIONS_WITHOUT_TIME_LIMIT;
        } else {
            return TimeUnit.SECONDS.toMillis(timestamp);
        }
    }

    @Override
    protected void onBluetoothError(BluetoothError e) {
        callback.bluetoothError(e);
    }

    @Override
    protected void onRenreriaError(RenreriaError e) {
        disconnect();
        callback.openError(e);
    }

    @Override
    protected void onScanFinish(OmniLockBluetoothDevice device) {
        connectToDevice(device);
    }

    @Override
    protected void onUnlockRenreria(OmniLockBluetoothDevice device) {
        // disconnect is called before openOk, just as onRenreriaError calls it before openError.
        disconnect();
        callback.openOk(device.getBatteryCapacity());
    }


}
