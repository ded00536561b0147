/*
 * Fetches a single parking by id for the current user and posts it to the callback, or posts an
 * InteractorError converted from a RepositoryError. execute stores the id and callback in fields
 * before calling runOnBackground, and getParkingAndNotify reads them from those fields.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class GetParkingInteractor extends BaseInteractor implements GetParkingUseCase {

    GetParkingUseCase.Callback callback;
    int parkingId;

    @Override
    public void execute(int parkingId, GetParkingUseCase.Callback callback) {
        this.callback = callback;
        this.parkingId = parkingId;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            getParkingAndNotify();
        } catch (RepositoryError repositoryError) {
            convertErrorToDomainAndNotify(repositoryError);
        }
    }

    private void getParkingAndNotify() throws RepositoryError {
        ParkingRepositoty parkingRepository = new ParkingRepositoryImp();
        User user = Identity.getIdentity();

        // The parking is passed to the callback unchanged, with none of the permission filtering
        // the list interactors apply. The call needs a signed-in Identity for the token.
        final Parking parking = parkingRepository.getParking(parkingId, user.getAccessToken());

        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getParkingOk(parking);
            }
        });
    }

    private void convertErrorToDomainAndNotify(RepositoryError repositoryError) {
        // Uses the same conversion as the other interactors, so callers handle a single error
        // type.
        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getParkingError(finalError);
            }
        });
    }

}
