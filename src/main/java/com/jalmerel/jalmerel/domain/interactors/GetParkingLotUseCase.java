/*
 * Contract for loading one parking lot: execute takes its id and a callback that receives the
 * Parking and ParkingLot together, or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface GetParkingLotUseCase {
    interface Callback {
        void getParkingLotOk(Parking parking, ParkingLot parkingLot);
        void getParkingLotError(InteractorError error);
    }

    void execute(int parkingLotId, GetParkingLotUseCase.Callback callback);

}
