/*
 * Contract for asking for a parking lot's owners: execute takes a lot id and a callback that
 * receives either the owner list or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetParkingLotOwnersUseCase {
    interface Callback {
        void getParkingLotOwnersOk(List<UserSimplified> list);
        void getParkingLotOwnersError(InteractorError error);
    }

    void execute(int parkingLot, Callback callback);
}
