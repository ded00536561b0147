/*
 * Uploads files, given by path, to a parking lot and returns the created Media list. execute
 * builds the repository and stores the id, paths and callback before calling runOnBackground.
 * run() calls addMediaToParkingLot with only the user's access token, then posts success or a
 * converted error to the main thread. The repository error is converted inside the posted
 * Runnable.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

import java.util.List;

public class AddMediaToParkingLotInteractor extends BaseInteractor implements AddMediaToParkingLotUseCase {

    private int parkingLotId;
    private Callback callback;
    private List<String> filePaths;
    private ParkingRepositoty parkingRepositoty;

    @Override
    public void execute(int parkingId, List<String> filePaths, Callback callback) {
        this.parkingRepositoty = new ParkingRepositoryImp();
        // The parameter named parkingId is the parking-lot id that run() sends to
        // addMediaToParkingLot.
        this.parkingLotId = parkingId;
        this.filePaths = filePaths;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            User user = Identity.getIdentity();
            // Only the access token identifies the user here, and no user id is sent.
            final List<Media> medias = parkingRepositoty.addMediaToParkingLot(parkingLotId, filePaths, user.getAccessToken());
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.addMediaToParkingLotOk(medias);
                }
            });
        } catch (final RepositoryError error){
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    InteractorError e = InteractorErrorConverter.interactorErrorFromRepositoryError(error);
                    callback.addMediaToParkingLotError(e);
                }
            });
        }
    }
}
