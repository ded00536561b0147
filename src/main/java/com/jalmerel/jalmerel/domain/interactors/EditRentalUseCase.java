/*
 * Contract for changing a rental's times; in EditRentalInteractor, a true startNow ignores both
 * Dates and starts the rental at the current time.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.Date;

public interface EditRentalUseCase {
    void execute(int parkingLotId, Long rentalId, Date startDate, Date endDate, Boolean startNow, EditRentalUseCase.Callback callback);

    public interface Callback {

        void editRentalOk(Rental rental);

        void editRentalError(InteractorError repositoryError);
    }
}
