/*
 * Fetches the current user's preferences from the user repository with the stored identity's
 * access token and reports them through GetUserPreferencesUseCase.Callback. execute keeps only the
 * callback and calls runOnBackground. run performs the request and posts either the
 * UserPreferences or a converted InteractorError through getMainThread().
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepository;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

public class GetUserPreferencesInteractor extends BaseInteractor implements GetUserPreferencesUseCase{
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
        UserRepository userRepository = new UserRepositoryImp();
        // The identity is read before the try, and getAccessToken is called on it directly, so a
        // stored identity is required before execute.
        User user = Identity.getIdentity();
        try {
            final UserPreferences userPreferences = userRepository.getUserPreferences(
                user.getAccessToken()
            );
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getUserPreferencesOk(userPreferences);
                }
            });
        } catch (RepositoryError repositoryError) {
            // Every repository failure kind goes through the shared converter; the final local is
            // what the posted Runnable captures.
            final InteractorError error =
                InteractorErrorConverter.interactorErrorFromRepositoryError(
                    repositoryError
                );
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getUserPreferencesError(error);
                }
            });
        }
    }

    //
    // Private
    //

    private Callback callback;
}
