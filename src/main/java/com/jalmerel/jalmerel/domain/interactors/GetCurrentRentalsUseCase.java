/*
 * Contract for fetching the current rentals of a parking lot, with results arriving through
 * Callback as either a rental list or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetCurrentRentalsUseCase {

    void execute (int parkingLotId, GetCurrentRentalsUseCase.Callback callback);

    interface Callback {

        void getCurrentRentalsOk(List<Rental> rentals);
        void getCurrentRentalsError(InteractorError error);

    }
}
