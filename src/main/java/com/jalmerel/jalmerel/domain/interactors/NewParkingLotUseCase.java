/*
 * Contract for creating a parking lot under a parking id; Callback receives the new ParkingLot or
 * an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface NewParkingLotUseCase {


    interface Callback {
        void newParkingLotOk(ParkingLot parkingLot);
        void newParkingLotError(InteractorError e);
    }

    void execute(String name, String description, int parkingId, Callback callback);
}
