/*
 * Contract for listing a parking lot's finished rentals: execute takes the lot id and a callback
 * that gets the filtered Rental list or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetPastRentalsUseCase {
    interface Callback {
        void getPastRentalsOk(List<Rental> rentalList);
        void getPastRentalsError(InteractorError error);
    }

    void execute(int parkingLotId, GetPastRentalsUseCase.Callback callback);
}
