/*
 * Contract for renting a lot by email; isUseNow makes the start the current time, and Callback
 * returns a Rental or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.Date;

public interface NewRentalUseCase {


    interface Callback {
        void newRentalOk(Rental r);
        void newParkingError(InteractorError e);
    }

    void execute(String email, Date startDate, Date endData, boolean isUseNow, Integer parkingLotId, Callback callback);
}
