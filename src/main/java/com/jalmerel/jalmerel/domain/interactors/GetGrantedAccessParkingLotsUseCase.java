/*
 * Contract for loading the parkings the user can open. In GetGrantedAccessParkingLotsInteractor
 * the Ok callback may fire more than once per execute, endCall marks the final delivery, and
 * currentLocation is null when the list is unsorted.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetGrantedAccessParkingLotsUseCase {

    void execute(GetGrantedAccessParkingLotsUseCase.Callback callback);

    interface Callback {

        void getGrantedAccessParkingLotsOk(List<Parking> parkings, Location currentLocation, boolean endCall);
        void getGrantedAccessParkingLotsError(InteractorError error);

    }
}
