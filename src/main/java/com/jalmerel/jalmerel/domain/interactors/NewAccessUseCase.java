/*
 * Contract for recording an access: execute takes a lot id, a Date and a callback that is told of
 * success or given an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.Date;

public interface NewAccessUseCase {
    interface Callback {
        void newAccessOk();

        void newAccessError(InteractorError error);
    }

    void execute(int parkingLot, Date date, Callback callback);
}
