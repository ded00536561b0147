/*
 * Contract for reverse geocoding: execute takes a latitude, longitude and callback, which receives
 * an address string or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface GeoreversePositionUseCase {

    interface Callback{
        void georeverseOk(String address);
        void georeverseError(InteractorError error);
    }

    void execute( double latitude, double longitude, Callback callback);
}
