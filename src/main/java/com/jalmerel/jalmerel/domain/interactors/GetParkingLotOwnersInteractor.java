/*
 * Fetches the owners of a parking lot, as a list of UserSimplified, using the current identity's
 * access token, and reports them through GetParkingLotOwnersUseCase.Callback. execute stores the
 * lot id and callback and calls runOnBackground. run makes the repository call and posts one of
 * the two callback methods through getMainThread().
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

import java.util.List;

public class GetParkingLotOwnersInteractor extends BaseInteractor implements GetParkingLotOwnersUseCase {
    @Override
    public void execute(int parkingLotId, Callback callback) {
        this.parkingLotId = parkingLotId;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            ParkingRepositoty parkingRepository = new ParkingRepositoryImp();
            // run calls getAccessToken on this identity directly, so an identity must already be
            // stored before execute.
            User user = Identity.getIdentity();
            final List<UserSimplified> owners = parkingRepository.getParkingLotOwners(parkingLotId, user.getAccessToken());
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getParkingLotOwnersOk(owners);
                }
            });
        } catch (RepositoryError e) {
            // Repository failures are converted to a domain error and delivered through
            // getParkingLotOwnersError; nothing is rethrown from run.
            final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getParkingLotOwnersError(finalError);
                }
            });
        }
    }

    //
    // Private
    //

    private int parkingLotId;
    private GetParkingLotOwnersUseCase.Callback callback;
}
