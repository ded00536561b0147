/*
 * Contract for editing a parking's title and description; on success it returns the Parking the
 * repository gives back, and on failure an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface EditParkingUseCase {
    void execute(int parkingId, String title, String description, EditParkingUseCase.Callback callback);

    public interface Callback {
        void editParkingOk(Parking parking);
        void editParkingError(InteractorError repositoryError);

    }
}
