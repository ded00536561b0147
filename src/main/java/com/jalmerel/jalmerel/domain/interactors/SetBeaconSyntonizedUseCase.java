/*
 * Contract for marking a beacon id as syntonized, with callbacks for success and for an
 * InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface SetBeaconSyntonizedUseCase {

    void execute(int beaconId, Callback callback);

    interface Callback{

        void setBeaconSyntonizedOk();
        void setBeaconSyntonizedError(InteractorError interactorError);

    }

}
