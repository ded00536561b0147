/*
 * Loads a single rental for the signed-in user and reports the outcome through a callback posted
 * to the main thread. execute stores the rental id and callback in fields and then calls
 * runOnBackground. run reads the access token from Identity, asks the repository for the rental,
 * and posts either the rental or an error. Because the id and callback live in fields, a second
 * execute on the same instance before run finishes replaces them.
 */
package com.jalmerel.jalmerel.ui.activities.rental;

import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.domain.interactors.BaseInteractor;
import com.jalmerel.jalmerel.repository.RentalRepository;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class GetRentalInteractor extends BaseInteractor implements GetRentalUseCase {

    private RentalRepository rentalRepository = new RentalRepositoryImp();
    private Callback callback;

    private Long rentalIdd;

    @Override
    public void execute(Long rentalId, Callback callback) {
        // Both fields must be set before runOnBackground, because run and the posted runnables
        // read them rather than taking parameters.
        this.rentalIdd = rentalId;
        this.callback = callback;

        runOnBackground();
    }

    @Override
    public void run() {
        User currentUser = Identity.getIdentity();

        try {
            Rental rental = rentalRepository.getRental(currentUser.getAccessToken(), this.rentalIdd);

            notifyOk(rental);
        } catch (RepositoryError e) {
            // Only RepositoryError is caught here; it is turned into an InteractorError so the
            // callback receives domain errors.
            InteractorError interactorError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
            notifyError(interactorError);
        }
    }

    private void notifyOk(final Rental rental) {
        // The callback runs inside a posted Runnable, so it is called from the main thread's queue
        // and not from the thread that ran the fetch.
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getRentalOk(rental);
            }
        });
    }

    private void notifyError(final InteractorError error) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getRentalError(error);
            }
        });
    }

}
