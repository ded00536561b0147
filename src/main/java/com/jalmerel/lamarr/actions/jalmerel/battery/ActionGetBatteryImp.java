/*
 * Reads a device's battery as a chain of asynchronous steps: connect by serial, log in with the
 * password, read the battery, then disconnect. After a connection, every path ends in a
 * disconnect, and onDisconnected is the one place that reports the outcome, using the completed
 * flag, the stored battery and any stored error. The fields are reset on each execute, so one
 * instance runs one read at a time.
 */
package com.jalmerel.lamarr.actions.jalmerel.battery;

import com.jalmerel.lamarr.actions.BaseActionImp;
import com.jalmerel.lamarr.actions.LoginAction;
import com.jalmerel.lamarr.bluetooth.JalmeRelDevice;
import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Reads the battery of a JalmeRel device
 */
public class ActionGetBatteryImp extends BaseActionImp implements ActionGetBattery {

    private String password;
    private JalmeRelDevice jalmeRelDevice;
    private LoginAction loginAction;
    private Callback callback;
    private boolean completed;
    private int battery;
    private BluetoothError errorToNotify;

    /**
     * Read the battery of the device
     *
     * @param hexSerial Serial
     * @param password Password of the device
     * @param callback Callback to notify
     */
    @Override
    public void execute(String hexSerial, String password, Callback callback) {
        completed = false;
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
                getBattery();
            }

            @Override
            public void loginError(BluetoothError error) {
                // Stored so onDisconnected reports the login failure instead of a generic
                // connection error.
                errorToNotify = error;
                ActionGetBatteryImp.this.jalmeRelDevice.disconnect();
            }
        });
    }

    private void getBattery() {
        jalmeRelDevice.getBattery(new JalmeRelDevice.BatteryDelegate() {
            @Override
            public void batteryOk(int battery) {
                completed = true;
                ActionGetBatteryImp.this.battery = battery;
                jalmeRelDevice.disconnect();
            }

            @Override
            public void batteryError() {
                // No error is stored here, so a failed read is reported as CONNECTION_ERROR.
                jalmeRelDevice.disconnect();
            }
        });
    }

    @Override
    protected void connectedError(BluetoothError error) {
        // A failed connection is reported straight from here, without going through
        // onDisconnected.
        callback.getBatteryError(error);
    }

    @Override
    protected void onDisconnected() {
        if (completed) {
            callback.getBatteryOk(battery);
        } else {
            if (errorToNotify == null) {
                errorToNotify = new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR);
            }
            callback.getBatteryError(errorToNotify);
            // Cleared once reported, so it cannot be reported a second time.
            errorToNotify = null;
        }
    }
}
