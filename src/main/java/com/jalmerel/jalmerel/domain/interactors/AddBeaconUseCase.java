/*
 * Contract for adding a beacon by its code. The outcome arrives later through one of two Callback
 * methods.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface AddBeaconUseCase {

    void execute(String beaconCode, Callback callback);

    interface Callback{
        void addBeaconOk(BeaconWithParking beaconWithParking);
        void addBeaconError(InteractorError interactorError);
    }

}
