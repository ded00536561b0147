/*
 * Adds a beacon by its code for the current user. execute stores the code and callback, then calls
 * runOnBackground. run() calls BeaconRepositoryImp.addBeacon with the user's access token. The
 * result or error is posted through MainThread, so callback methods run there. Beacon-specific
 * repository errors become BEACON_NOT_EXISTS or BEACON_TAKEN, and all others go through
 * InteractorErrorConverter.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepository;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class AddBeaconInteractor extends BaseInteractor implements AddBeaconUseCase{

    /**
     * Set by execute and read in run(). A second execute before run() reads them overwrites the
     * first call's values.
     */
    String beaconCode;
    Callback callback;

    @Override
    public void execute(String beaconCode, final Callback callback) {
        this.beaconCode = beaconCode;
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        BeaconRepository beaconRepository = new BeaconRepositoryImp();
        User user = Identity.getIdentity();
        // Only RepositoryError is caught. Any other exception leaves run() without reaching the
        // callback.
        try {
            BeaconWithParking beaconWithParking = beaconRepository.addBeacon(beaconCode, user.getAccessToken());
            notifySuccess(beaconWithParking);
        }catch (RepositoryError e){
            notifyInteractorError(convertToInteractorError(e));
        }



    }

    /**
     * Beacon kinds are tested first because the shared converter has no branch for them and would
     * return UNKNOWN. The errors built here carry no cause.
     */
    private InteractorError convertToInteractorError(RepositoryError e) {
        if(e.getKind() == RepositoryError.Kind.BEACON_NOT_EXISTS){
            return new InteractorError(InteractorError.Kind.BEACON_NOT_EXISTS);
        }

        if(e.getKind() == RepositoryError.Kind.BEACON_TAKEN){
            return new InteractorError(InteractorError.Kind.BEACON_TAKEN);
        }

        return InteractorErrorConverter.interactorErrorFromRepositoryError(e);
    }

    /**
     * Captures the result in a final parameter so the posted Runnable can deliver it on the main
     * thread.
     */
    private void notifySuccess(final BeaconWithParking beaconWithParking){
        this.getMainThread().post(new Runnable() {
            public void run() {
                callback.addBeaconOk(beaconWithParking);
            }
        });
    }

    private void notifyInteractorError(final InteractorError interactorError){
        this.getMainThread().post(new Runnable() {
            public void run() {
                callback.addBeaconError(interactorError);
            }
        });
    }
}
