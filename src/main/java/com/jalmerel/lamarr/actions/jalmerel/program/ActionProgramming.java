package com.jalmerel.lamarr.actions.jalmerel.program;

import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Programs a remote on a JalmeRel device: the device learns the remote's code while the user sends it
 */
public interface ActionProgramming {
    void startProgramming(String hexSerial, String password, Callback callback);

    void userFinishedSendingRemoteCode();

    void cancel();

    interface Callback {
        void programmingError(BluetoothError error);

        void userCanSendRemoteCode();

        void programmingFinishedOk();
    }
}
