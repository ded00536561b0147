/*
 * Fetches the current user's past guests as UserSimplified entries from the rental repository,
 * using the stored identity's access token. execute keeps only the callback and calls
 * runOnBackground. run makes the call and posts either the list or a converted InteractorError
 * through getMainThread().
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

import java.util.List;

public class GetPastGuestsInteractor extends  BaseInteractor implements GetPastGuestsUseCase {
    //
    // Interface
    //

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            User user = Identity.getIdentity();
            // Declared as the concrete RentalRepositoryImp, so getPastGuest is called on that
            // class directly.
            RentalRepositoryImp repository = new RentalRepositoryImp();
            final List<UserSimplified> userSimplifieds = repository.getPastGuest(user.getAccessToken());
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getPastGuestsOk(userSimplifieds);
                }
            });
        } catch (RepositoryError e) {
            // Each RepositoryError goes through the shared converter and ends in
            // getPastGuestsError, so one run posts either getPastGuestsOk or getPastGuestsError.
            final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getPastGuestsError(finalError);
                }
            });
        }
    }

    //
    // Private
    //

    GetPastGuestsUseCase.Callback callback;
}
