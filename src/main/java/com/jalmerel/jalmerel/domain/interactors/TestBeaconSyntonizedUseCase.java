/*
 * Contract for testing a beacon by serial and password, answered with testBeaconOk or with
 * testBeaconError carrying an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface TestBeaconSyntonizedUseCase {

    void execute(String beaconSerial, String beaconPassword, Callback callback);

    interface Callback{

        void testBeaconOk();
        void testBeaconError(InteractorError interactorError);

    }
}
