package com.jalmerel.lamarr.actions.jalmerel.program;

import com.jalmerel.lamarr.actions.BaseActionImp;
import com.jalmerel.lamarr.actions.LoginAction;
import com.jalmerel.lamarr.bluetooth.JalmeRelDevice;
import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Programs a remote on a JalmeRel device: puts the device in learning mode, waits for the user to send
 * the remote's code and ends the learning mode
 */
public class ActionProgrammingImp extends BaseActionImp implements ActionProgramming {

    private String password;
    private JalmeRelDevice jalmeRelDevice;
    private LoginAction loginAction;
    private Callback callback;
    private boolean completed;
    private BluetoothError errorToNotify;

    /**
     * Start the learning mode of the device
     *
     * @param hexSerial Serial
     * @param password Password of the device
     * @param callback Callback to notify
     */
    @Override
    public void startProgramming(String hexSerial, String password, Callback callback) {
        completed = false;
        errorToNotify = null;
        loginAction = new LoginAction();
        this.password = password;
        this.callback = callback;
        performConnectionToJalmeRelDeviceWithSerial(hexSerial, DeviceType.Jalmerel);
    }

    /**
     * End the learning mode once the user has sent the remote's code
     */
    @Override
    public void userFinishedSendingRemoteCode() {
        jalmeRelDevice.endRemoteLearning(new JalmeRelDevice.CommandDelegate() {
            @Override
            public void commandOk() {
                completed = true;
                jalmeRelDevice.disconnect();
            }

            @Override
            public void commandError() {
                jalmeRelDevice.disconnect();
            }
        });
    }

    @Override
    public void cancel() {
        cancelConnection();
    }

    @Override
    protected void onConnected(JalmeRelDevice jalmeRelDevice) {
        this.jalmeRelDevice = jalmeRelDevice;
        loginAction.doLogin(jalmeRelDevice, password, new LoginAction.Callback() {
            @Override
            public void loginOk() {
                startLearning();
            }

            @Override
            public void loginError(BluetoothError error) {
                errorToNotify = error;
                ActionProgrammingImp.this.jalmeRelDevice.disconnect();
            }
        });
    }

    private void startLearning() {
        jalmeRelDevice.startRemoteLearning(new JalmeRelDevice.CommandDelegate() {
            @Override
            public void commandOk() {
                callback.userCanSendRemoteCode();
            }

            @Override
            public void commandError() {
                jalmeRelDevice.disconnect();
            }
        });
    }

    @Override
    protected void connectedError(BluetoothError error) {
        callback.programmingError(error);
    }

    @Override
    protected void onDisconnected() {
        if (completed) {
            callback.programmingFinishedOk();
        } else {
            if (errorToNotify == null) {
                errorToNotify = new BluetoothError(BluetoothError.Kind.CONNECTION_ERROR);
            }
            callback.programmingError(errorToNotify);
            errorToNotify = null;
        }
    }
}
