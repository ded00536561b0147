/*
 * Contract for registering a Renreria device by name. The saved beacon or an InteractorError comes
 * back through Callback.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface AddRenreriaDeviceUseCase {

    void execute(String deviceName, Callback callback);

    interface Callback{
        void addRenreriaDeviceOk(BeaconWithParking beaconWithParking);
        void addRenreriaDeviceError(InteractorError interactorError);
    }

}
