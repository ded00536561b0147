/*
 * Adds a user, by email, as an owner of a parking lot. execute keeps the lot id, email and
 * callback, and run() asks the parking repository to add the owner using the current access token.
 * The resulting UserSimplified, or an error, is posted to the callback through getMainThread().
 * Errors pass through convertToInteractorError, which keeps three owner-specific kinds before
 * falling back to the shared converter.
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

public class NewParkingLotOwnerInteractor extends BaseInteractor implements NewParkingLotOwnerUseCase {

    private Callback callback;
    private String email;
    private int parkingLotId;

    @Override
    public void execute(int parkingLotId, String email, Callback callback) {
        this.parkingLotId = parkingLotId;
        this.email = email;
        // The callback is set before runOnBackground(), because the runnables posted from run()
        // call it.
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            final ParkingRepositoty repositoty = new ParkingRepositoryImp();
            final User identity = Identity.getIdentity();
            final UserSimplified s = repositoty.newParkingLotOwner(parkingLotId, email,identity.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newParkingLotOwnerOk(s);
                }
            });
        }catch(final RepositoryError e){
            final InteractorError error = convertToInteractorError(e);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newParkingLotOwnerError(error);
                }
            });
        }
    }

    /**
     * Maps by kind: CANTADDUSER_USER_NOT_REGISTERED, CANTADDUSER_USER_ALREADY_ADDED and
     * SLOT_LIMIT_REACHED each become an InteractorError of the same kind, built with the
     * one-argument constructor. Any other kind is handed to InteractorErrorConverter, so only
     * these three are told apart here.
     */
    private InteractorError convertToInteractorError(RepositoryError e) {
        if (e.getKind() == RepositoryError.Kind.CANTADDUSER_USER_NOT_REGISTERED) {
            return new InteractorError(InteractorError.Kind.CANTADDUSER_USER_NOT_REGISTERED);
        }else if (e.getKind() == RepositoryError.Kind.CANTADDUSER_USER_ALREADY_ADDED) {
            return new InteractorError(InteractorError.Kind.CANTADDUSER_USER_ALREADY_ADDED);
        }else if (e.getKind() == RepositoryError.Kind.SLOT_LIMIT_REACHED) {
            return new InteractorError(InteractorError.Kind.SLOT_LIMIT_REACHED);
        }else{
            return InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        }
    }


}
