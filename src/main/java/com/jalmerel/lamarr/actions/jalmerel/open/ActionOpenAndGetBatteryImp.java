/*
 * Opens a device and then reads its battery over one connection: connect by serial, log in, send
 * the open command, read the battery, disconnect. The outcome is reported only from
 * onDisconnected, driven by the completed flag, the battery value and any stored login error.
 * Opening is what counts as success; the battery read is best effort.
 */
package com.jalmerel.lamarr.actions.jalmerel.open;

import com.jalmerel.lamarr.actions.BaseActionImp;
import com.jalmerel.lamarr.actions.LoginAction;
import com.jalmerel.lamarr.bluetooth.JalmeRelDevice;
import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Opens a JalmeRel device and reads its battery
 */
public class ActionOpenAndGetBatteryImp extends BaseActionImp implements ActionOpenAndGetBattery {
    /**
     * Passed to openOk when the battery could not be read.
     */
    private static final int UNKNOWN_BATTERY = -1;

    private String password;
    private JalmeRelDevice jalmeRelDevice;
    private LoginAction loginAction;
    private Callback callback;
    private boolean completed;
    private int battery;
    private BluetoothError errorToNotify;

    /**
     * Open the device and read its battery
     *
     * @param hexSerial Serial
     * @param password Password of the device
     * @param callback Callback to notify
     */
    @Override
    public void execute(String hexSerial, String password, Callback callback) {
        completed = false;
        // Reset on every run so a value read in an earlier run is never reported.
        battery = UNKNOWN_BATTERY;
        errorToNotify = null;
        loginAction = new LoginAction();
        this.password = password;
        this.callback = callback;
        performConnectionToJalmeRelDeviceWithSerial(hexSerial, DeviceType.Jalmerel);
    }

    @Override
    protected void onConnected(JalmeRelDevice jalmeRelDevice) {
        this.jalmeRelDevice = jalmeRelDevice;
        loginAction.doLogin(jalmeRelDevice, password, new LoginAction.Callback() {
            @Override
            public void loginOk() {
                open();
            }

            @Override
            public void loginError(BluetoothError error) {
                errorToNotify = error;
                ActionOpenAndGetBatteryImp.this.jalmeRelDevice.disconnect();
            }
        });
    }

    private void open() {
        jalmeRelDevice.open(new JalmeRelDevice.CommandDelegate() {
            @Override
            public void commandOk() {
                // Set before the battery read, so the door counts as opened even if the read then
                // fails; for example, open succeeds, the battery read fails, and the callback gets
                // openOk(-1).
                completed = true;
                getBattery();
            }

            @Override
            public void commandError() {
                // The open failed with no stored error, so the caller receives CONNECTION_ERROR.
                jalmeRelDevice.disconnect();
            }
        });
    }

    private void getBattery() {
        jalmeRelDevice.getBattery(new JalmeRelDevice.BatteryDelegate() {
            @Override
            public void batteryOk(int battery) {
                ActionOpenAndGetBatteryImp.this.battery = battery;
                jalmeRelDevice.disconnect();
            }

            @Override
            public void batteryError() {
                jalmeRelDevice.disconnect();
            }
        });
    }

    @Override
    protected void connectedError(BluetoothError error) {
        callback.openError(error);
    }

    @Override
    protected void onDisconnected() {
        if (completed) {
            callback.openOk(battery);
        } else {
            if (errorToNotify == null) {
                errorToNotify = new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR);
            }
            // A login error stored earlier is reported; otherwise a generic CONNECTION_ERROR is
            // made first.
            callback.openError(errorToNotify);
            errorToNotify = null;
        }
    }
}
