/*
 * Contract for obtaining the device location, where Callback receives either a Location or an
 * InteractorError when none is available.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface GetLastKnownLocationUseCase {

    void execute(GetLastKnownLocationUseCase.Callback callback);

    interface Callback {

        void getLastKnownLocationOk(Location location);
        void getLastKnownLocationError(InteractorError error);

    }
}
