/*
 * Contract for loading one parking by id, reported through a callback as either the Parking or an
 * InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface GetParkingUseCase {
    interface Callback {
        void getParkingOk(Parking parking);
        void getParkingError(InteractorError error);
    }

    void execute(int parkingId, GetParkingUseCase.Callback callback);
}
