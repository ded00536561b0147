/*
 * Asks the open-lot use case to open the lot chosen by id and routes the outcome to two hooks that
 * subclasses override to answer the device. The delegate is stored before the use case runs so the
 * hooks can use it; the base hooks do nothing.
 */
package com.jalmerel.jalmerel.services.pebble.openparkings;

import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.OpenParkingLotInteractor;
import com.jalmerel.jalmerel.domain.interactors.OpenParkingLotUseCase;
import com.jalmerel.jalmerel.services.pebble.ExternalDeviceMessageBase;
import com.jalmerel.jalmerel.services.pebble.PebbleMessageHandlerDelegate;

public class MessageBaseOpenParkingLot  extends ExternalDeviceMessageBase {

    PebbleMessageHandlerDelegate delegate;
    int parkingLotId;

    public MessageBaseOpenParkingLot(int parkingLotId){
        this.parkingLotId = parkingLotId;
    }

    @Override
    public void handleMessageWithDelegate(PebbleMessageHandlerDelegate delegate) {
        this.delegate = delegate;

        OpenParkingLotUseCase openParkingLotUseCase =
                new OpenParkingLotInteractor();
        // Only success or failure reaches the hooks; the error object and the beta-tester flag
        // from openError are dropped.
        openParkingLotUseCase.execute(parkingLotId, false, new OpenParkingLotUseCase.Callback() {
            @Override
            public void openOk() {
                processOpenDoorOk();
            }

            @Override
            public void openError(InteractorError error, boolean isBetaTester) {
                processOpenDoorError();
            }
        });
    }

    protected  void processOpenDoorOk(){

    }

    protected  void processOpenDoorError(){

    }
}
