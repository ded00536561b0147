/*
 * Sends saved accesses through the parking repository using the access token of the current
 * identity, then reports success or a converted InteractorError to the Callback. execute stores
 * the callback and calls runOnBackground, and run does the work.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class SendSavedAccessInteractor extends BaseInteractor implements SendSavedAccessUseCase {

    private SendSavedAccessUseCase.Callback callback;

    public void execute(Callback callback){
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {

        User user = Identity.getIdentity();

        // With no identity, run returns without calling either callback method, so the caller gets
        // no answer.
        if(user != null){
            ParkingRepositoty parkingRepositoty = new ParkingRepositoryImp();
            try {
                parkingRepositoty.sendSavedAcess(user.getAccessToken());
                // Both callback calls in this method are made directly from run, on whatever
                // thread runs it, rather than being posted through getMainThread().
                callback.sendSavedAccessOk();
            } catch (RepositoryError repositoryError) {
                final InteractorError interactorError = InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError);
                callback.sendSavedAccessError(interactorError);
            }
        }
    }
}
