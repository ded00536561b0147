/*
 * Contract for removing an owner from a parking lot, reporting either success with no data or an
 * InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface DeleteParkingLotOwnerUseCase {

    void execute(int parkingLotId, int ownerId, Callback callback);

    public interface Callback {
        void deleteParkingLotOwnerOk();
        void deleteParkingLotOwnerError(InteractorError repositoryError);
    }
}
