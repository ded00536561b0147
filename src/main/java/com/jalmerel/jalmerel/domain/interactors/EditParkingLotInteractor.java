/*
 * Updates a parking lot's title and description and gets back a Parking and ParkingLot pair.
 * execute stores the inputs and callback and queues run() in the background. run calls
 * editParkingLot on the parking repository with the signed-in user's access token. It then posts
 * the resulting android.util.Pair to editParkingLotOk, or the converted error to
 * editParkingLotError, on the main thread.
 */
package com.jalmerel.jalmerel.domain.interactors;

import android.util.Pair;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class EditParkingLotInteractor extends BaseInteractor implements EditParkingLotUseCase{

    EditParkingLotUseCase.Callback callback;

    int parkintLotId;

    String title;


    String description;

    @Override
    public void execute(int parkingLotId, String title, String description, EditParkingLotUseCase.Callback callback) {
        this.parkintLotId = parkingLotId;
        this.title = title;
        this.description = description;
        this.callback = callback;

        runOnBackground();
    }

    @Override
    public void run() {
        try {

            ParkingRepositoty parkingRepositoty = new ParkingRepositoryImp();
            User user = Identity.getIdentity();

            // As the Pair type fixes, the first element is the Parking and the second the
            // ParkingLot; the pair is handed to the callback unchanged.
            final Pair<Parking, ParkingLot> parkingLotPair = parkingRepositoty.editParkingLot(parkintLotId, title, description, user.getAccessToken());

            getMainThread().post(new Runnable()
            {
                @Override
                public void run() {
                    callback.editParkingLotOk(parkingLotPair);
                }
            });

        } catch (RepositoryError error) {
            // Every RepositoryError kind uses the shared converter; other exceptions are not
            // caught, and no callback is posted for them.
            final InteractorError repositoryError = InteractorErrorConverter.interactorErrorFromRepositoryError(error);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editParkingLotError(repositoryError);
                }
            });
        }

    }

}
