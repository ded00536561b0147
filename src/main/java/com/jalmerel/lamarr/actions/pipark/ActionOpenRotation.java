package com.jalmerel.lamarr.actions.pipark;

import com.jalmerel.lamarr.error.BluetoothError;

/**
 * Opens a PiPark door for a rotation (a vehicle without booking)
 */
public interface ActionOpenRotation {
    void execute(String hexSerial, long idUser, long idVehicle, Long idWallet, String userToken, Callback callback);

    interface Callback {
        void openRotationOk();

        void openRotationError(BluetoothError error);
    }
}
