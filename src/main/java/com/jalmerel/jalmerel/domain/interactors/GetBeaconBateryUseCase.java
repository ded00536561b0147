/*
 * Contract for reading a beacon's battery: execute takes the beacon and a callback, which receives
 * the battery level as an int or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface GetBeaconBateryUseCase {

    // Callback

    interface Callback{
        void getBeaconBateryOk(int battery);
        void getBeaconBateryError(InteractorError e);
    }

    // Execute

    void execute(Beacon beacon, Callback callback);

}
