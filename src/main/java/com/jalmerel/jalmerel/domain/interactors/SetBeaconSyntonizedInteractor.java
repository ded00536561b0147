/*
 * Marks a beacon, chosen by id, as syntonized in the beacon repository, using the current
 * identity's access token. execute stores the id and callback and calls runOnBackground. run reads
 * the identity, calls setSyntonized, and posts success or a converted error to the Callback
 * through getMainThread().
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepository;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class SetBeaconSyntonizedInteractor extends BaseInteractor implements SetBeaconSyntonizedUseCase{

    private int beaconId;
    private Callback callback;

    @Override
    public void execute(int beaconId, Callback callback){
        this.beaconId = beaconId;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {

        // The identity is read when run executes, not when execute is called, so the token used is
        // the one current at run time.
        User user = Identity.getIdentity();
        BeaconRepository beaconRepository = new BeaconRepositoryImp();

        try {
            beaconRepository.setSyntonized(beaconId, user.getAccessToken());
            notifyOkOnUiThread();
        } catch (RepositoryError repositoryError) {
            notifyErrorOnUIThread(repositoryError);
        }
    }

    private void notifyErrorOnUIThread(final RepositoryError repositoryError) {

        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                // The conversion happens inside the posted Runnable, so it runs on the thread that
                // getMainThread() posts to, not on the worker.
                callback.setBeaconSyntonizedError(InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError));
            }
        });
    }

    private void notifyOkOnUiThread() {

        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.setBeaconSyntonizedOk();
            }
        });
    }
}
