/*
 * Deletes one media item using the signed-in user's access token. execute stores the id and
 * callback and queues run() in the background. run calls the parking repository and posts to the
 * main thread either deleteMediaOk with the same id or deleteMediaError with the converted error.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class DeleteMediaInteractor extends BaseInteractor implements DeleteMediaUseCase {

    Callback callback;
    /**
     * Held between execute and run; calling execute again on the same instance before run reads it
     * replaces the id.
     */
    int mediaId;

    public DeleteMediaInteractor() { }

    @Override
    public void execute(int mediaId, Callback callback) {
       this.mediaId = mediaId;
        this.callback = callback;

        runOnBackground();
    }

    @Override
    public void run() {
        try {
            ParkingRepositoty parkingRepositoty = new ParkingRepositoryImp();
            User user = Identity.getIdentity();
            parkingRepositoty.deleteMedia(mediaId, user.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.deleteMediaOk(mediaId);
                }
            });
        } catch (final RepositoryError error) {
            // Converted on the background thread and captured as final so the posted Runnable can
            // use it.
            final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(error);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.deleteMediaError(finalError);
                }
            });
        }
    }
}
