/*
 * Contract for loading the parkings the user can administer, where Callback receives either that
 * list or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetMyParkingLotsUseCase {

    void execute (GetMyParkingLotsUseCase.Callback callback);

    interface Callback {

        void getMyParkingLotsOk(List<Parking> parkings);
        void getMyParkingLotsError(InteractorError error);

    }
}
