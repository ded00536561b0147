/*
 * Contract for adding a lot owner by email; Callback returns either the added UserSimplified or an
 * InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface NewParkingLotOwnerUseCase {


    interface Callback {
        void newParkingLotOwnerOk(UserSimplified owner);
        void newParkingLotOwnerError(InteractorError e);
    }

    void execute(int parkingLotId, String email, Callback callback);
}
