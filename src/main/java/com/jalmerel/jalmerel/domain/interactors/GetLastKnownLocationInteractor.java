/*
 * Reads the device's current location and posts it to the callback, or posts an error when the
 * location cannot be read. execute must store the callback before calling runOnBackground, because
 * run reads that field.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.device.location.DeviceLocation;
import com.jalmerel.jalmerel.device.location.DeviceLocationError;
import com.jalmerel.jalmerel.device.location.DeviceLocationImp;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public class GetLastKnownLocationInteractor extends BaseInteractor implements GetLastKnownLocationUseCase {

    private GetLastKnownLocationUseCase.Callback callback;
    private DeviceLocation deviceLocation = new DeviceLocationImp();

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {

        try {
            // Captured in a final local so the posted Runnable can read it; the location is passed
            // on without sorting or filtering.
            final Location currentLocation = deviceLocation.getCurrentLocation();

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getLastKnownLocationOk(currentLocation);
                }
            });
        } catch (DeviceLocationError deviceLocationError) {
            // Location unavailable
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // Every DeviceLocationError becomes InteractorError.Kind.UNKNOWN; the details
                    // of the location error are not passed on.
                    callback.getLastKnownLocationError(new InteractorError(InteractorError.Kind.UNKNOWN));
                }
            });
        }

    }

}
