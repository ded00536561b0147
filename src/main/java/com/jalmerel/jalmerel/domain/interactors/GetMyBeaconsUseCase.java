/*
 * Contract for loading the user's beacons with their parkings, where Callback receives either the
 * ordered list or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetMyBeaconsUseCase {

    void execute (GetMyBeaconsUseCase.Callback callback);

    interface Callback {

        void getMyBeaconsOk(List<BeaconWithParking> beacons);
        void getMyBeaconsError(InteractorError error);

    }
}
