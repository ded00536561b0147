/*
 * Contract for loading one rental by id, where the result or error comes through a Callback
 * instead of a return value.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface GetRentalUseCase {

    interface Callback {
        void getRentalOk(Rental rental);
        void getRentalError(InteractorError error);
    }

    void execute(Long rentalId, final Callback callback);
}
