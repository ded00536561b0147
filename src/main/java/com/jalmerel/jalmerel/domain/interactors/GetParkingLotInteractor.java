/*
 * Loads one parking lot by id from the parking repository and reports it through
 * GetParkingLotUseCase.Callback. execute stores the id and callback, then calls runOnBackground.
 * run fetches a Parking and ParkingLot pair and posts either the pair or a converted
 * InteractorError through getMainThread().
 */
package com.jalmerel.jalmerel.domain.interactors;

import android.util.Pair;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class GetParkingLotInteractor extends BaseInteractor implements GetParkingLotUseCase {

    //
    // Interface
    //

    @Override
    public void execute(int id, GetParkingLotUseCase.Callback callback) {
        this.callback = callback;
        // Both fields are set before runOnBackground because run reads them instead of taking
        // parameters.
        this.parkingLotId = id;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            getParkingLotAndNotify();
        } catch (RepositoryError e) {
            convertErrorToDomainAndNotify(e);
        }
    }

    //
    // Private
    //

    int parkingLotId;
    GetParkingLotUseCase.Callback callback;

    private void getParkingLotAndNotify() throws RepositoryError {
        ParkingRepositoty parkingRepository = new ParkingRepositoryImp();
        com.jalmerel.jalmerel.domain.entities.User user = Identity.getIdentity();
        // The first element of the pair is the Parking and the second is the ParkingLot; they are
        // passed to the callback in that order.
        final Pair<Parking, ParkingLot> pair = parkingRepository.getParkingLot(parkingLotId);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getParkingLotOk(pair.first, pair.second);
            }
        });
    }

    private void convertErrorToDomainAndNotify(RepositoryError e) {
        // Every RepositoryError kind goes through the shared converter; the final local lets the
        // posted Runnable capture the result.
        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getParkingLotError(finalError);
            }
        });
    }
}
