/*
 * Contract for opening a lot's door; openError's flag says whether a retry over Bluetooth is
 * possible.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface OpenParkingLotUseCase {

    public interface Callback {

        void openOk();
        void openError(InteractorError error, boolean hasBluetoothAlternative);
    }

    void execute(int idParkingLot, boolean forceOpenBluetooth, Callback callback);
}
