/*
 * Contract for deleting a rental by lot id and rental id, reporting either success with no data or
 * an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface DeleteRentalUseCase {
    void execute(int parkingLotId, Long id, Callback callback);

    public interface Callback {

        void deleteRentalOk();

        void deleteRentalError(InteractorError repositoryError);
    }
}
