/*
 * Records a new access to a parking lot at a given time through the parking repository, using the
 * current identity's access token. execute stores the lot id, date and callback and calls
 * runOnBackground. run sends the request and posts newAccessOk or a converted InteractorError
 * through getMainThread().
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

import java.util.Date;

public class NewAccessInteractor extends BaseInteractor implements NewAccessUseCase {
    //
    // Interface
    //

    @Override
    public void execute(int parkingLotId, Date date, Callback callback) {
        this.parkingLotId = parkingLotId;
        this.accessTime = date;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        ParkingRepositoty parkingRepository = new ParkingRepositoryImp();
        User user = Identity.getIdentity();
        try {
            // Only this call is inside the try. A RepositoryError from it is converted and sent
            // through newAccessError, and nothing comes back on success.
            parkingRepository.newAccess(parkingLotId, accessTime, user.getAccessToken());
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newAccessOk();
                }
            });
        } catch (RepositoryError e) {
            final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newAccessError(finalError);
                }
            });
        }
    }

    int parkingLotId;
    /**
     * Holds the same Date object that was passed to execute.
     */
    Date accessTime;
    Callback callback;
}
