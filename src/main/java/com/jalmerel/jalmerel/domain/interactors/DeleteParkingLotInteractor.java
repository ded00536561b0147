/*
 * Removes an owner from a parking lot. execute stores the lot id, owner id and callback and queues
 * run() on the shared background executor. run reads the current identity and asks the parking
 * repository to delete that owner with the user's access token. It then posts
 * deleteParkingLotOwnerOk, or deleteParkingLotOwnerError with the converted error, to the main
 * thread.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class DeleteParkingLotInteractor extends BaseInteractor implements DeleteParkingLotOwnerUseCase {
    /**
     * Both ids go to the repository unchanged; no range check is made here.
     */
    private int parkingLotId;
    private int ownerId;

    private DeleteParkingLotOwnerUseCase.Callback callback;

    @Override
    public void execute(int parkingLotId, int ownerId, DeleteParkingLotOwnerUseCase.Callback callback) {
        this.parkingLotId = parkingLotId;
        this.ownerId = ownerId;
        this.callback = callback;

        runOnBackground();
    }

    @Override
    public void run() {
        try {
            ParkingRepositoty parkingRepositoty = new ParkingRepositoryImp();
            User user = Identity.getIdentity();
            parkingRepositoty.deleteParkingLotOwner(parkingLotId, ownerId, user.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.deleteParkingLotOwnerOk();
                }
            });
        } catch (final RepositoryError error) {
            // Only RepositoryError is caught; any other exception from the repository call is not
            // handled here, and no callback is posted for it.
            final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(error);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.deleteParkingLotOwnerError(finalError);
                }
            });
        }
    }
}
