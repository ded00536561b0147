/*
 * Updates a parking's title and description. execute stores them with the parking id and callback,
 * then queues run() on the background executor. run sends them to the parking repository with the
 * signed-in user's access token. It then posts the Parking the repository returns to
 * editParkingOk, or the converted error to editParkingError, on the main thread.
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

public class EditParkingInteractor extends BaseInteractor implements EditParkingUseCase{

    int parkintId;
    String title;
    String description;

    Callback callback;
    @Override
    public void execute(int parkingId, String title, String description, Callback callback)
    {
        this.parkintId = parkingId;
        this.title = title;
        this.description = description;
        this.callback = callback;

        runOnBackground();
    }

    @Override
    public void run()
    {
        try {

            //Repository
            ParkingRepositoty parkingRepositoty = new ParkingRepositoryImp();
            User user = Identity.getIdentity();

            // Declared final so the posted Runnable can capture the Parking the repository
            // returns.
            final Parking parking = parkingRepositoty.editParking(parkintId, title, description, user.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editParkingOk(parking);
                }
            });

        }catch(RepositoryError error)
        {
            // Converted before posting, so only the InteractorError is passed to the main thread.
            final InteractorError repositoryError = InteractorErrorConverter.interactorErrorFromRepositoryError(error);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editParkingError(repositoryError);
                }
            });
        }
    }
}
