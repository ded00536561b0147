/*
 * Contract for reverse geocoding: execute takes coordinates and a callback that gets the address
 * string or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface LocationGeoreverseUseCase {
    interface Callback {
        void locationGeoreverseOk(String address);
        void locationGeoreverseError(InteractorError error);
    }
    void execute(double latitude, double longitude, Callback callback);
}
