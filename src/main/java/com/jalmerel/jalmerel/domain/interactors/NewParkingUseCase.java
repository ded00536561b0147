/*
 * Contract for creating a parking from name, description, coordinates, address and beacon id,
 * reporting the Parking or an InteractorError through Callback.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface NewParkingUseCase {


    interface Callback {
        void newParkingOk(Parking parking);
        void newParkingError(InteractorError e);
    }

    void execute(String name, String description, Double latitude, Double longitude, String address, Integer idBeacon, Callback callback);
}
