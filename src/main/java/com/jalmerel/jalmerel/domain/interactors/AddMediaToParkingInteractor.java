/*
 * Uploads files, given by path, to a parking and returns the Media created for them. execute
 * builds the repository and stores the parking id, paths and callback, then calls runOnBackground.
 * run() calls addMediaToParking with the current user's id and access token and posts the outcome
 * to the main thread. A RepositoryError is converted inside the posted Runnable, so the conversion
 * also runs on the main thread.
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

public class AddMediaToParkingInteractor extends BaseInteractor implements AddMediaToParkingUseCase {

    private int parkingId;
    private Callback callback;
    private List<String> filePaths;
    private ParkingRepositoty parkingRepositoty;

    @Override
    public void execute(int parkingId, List<String> filePaths, Callback callback) {
        // The repository is created here and not in a constructor, so run() depends on execute
        // having been called first.
        this.parkingRepositoty = new ParkingRepositoryImp();
        this.parkingId = parkingId;
        this.filePaths = filePaths;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            User user = Identity.getIdentity();
            // This call passes user.getIdd() as well as the token, unlike the parking-lot upload.
            final List<Media> medias = parkingRepositoty.addMediaToParking(parkingId, filePaths, user.getIdd(), user.getAccessToken());
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.addMediaToParkingOk(medias);
                }
            });
        } catch (final RepositoryError error){
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    InteractorError e = InteractorErrorConverter.interactorErrorFromRepositoryError(error);
                    callback.addMediaToParkingError(e);
                }
            });
        }
    }

}
