/*
 * Contract for editing a parking lot's title and description; on success it delivers an
 * android.util.Pair whose first element is the Parking and second the ParkingLot.
 */
package com.jalmerel.jalmerel.domain.interactors;

import android.util.Pair;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface EditParkingLotUseCase {

    void execute(int parkingLotId, String title, String description, EditParkingLotUseCase.Callback callback);

    public interface Callback {
        void editParkingLotOk(Pair<Parking, ParkingLot> parkingLotPair);
        void editParkingLotError(InteractorError repositoryError);
    }
}
