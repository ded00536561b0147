/*
 * Changes only the send-news email preference of the signed-in user. execute stores the flag and
 * callback before calling runOnBackground. run reads them and calls the user repository with the
 * current access token. It posts the returned UserPreferences to editOk, or posts a
 * RepositoryError, converted to InteractorError, to editError.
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

public class EditUserPreferencesEmailsSendInteractor extends BaseInteractor implements EditUserPreferencesEmailsSendUseCase {

    /**
     * This is a primitive boolean, so a concrete true or false is always sent.
     */
    private boolean sendNews;
    private Callback callback;

    @Override
    public void execute( boolean sendNews, Callback callback) {

        this.sendNews = sendNews;
        this.callback = callback;
        runOnBackground();

    }

    @Override
    public void run() {


        User identity = Identity.getIdentity();

        UserRepository userRepository = new UserRepositoryImp();

        try {
            // sendNews goes in the first preference slot and null in the second, the mirror of the
            // access-notifications interactor. If getIdentity returns null, reading the token
            // throws NullPointerException before any request.
            final UserPreferences userPreferences = userRepository.editUserPreferences(
                    sendNews, null, identity.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editOk(userPreferences);
                }
            });

        } catch (RepositoryError e) {

            final InteractorError interactorError =
                    InteractorErrorConverter.interactorErrorFromRepositoryError(e);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editError(interactorError);
                }
            });
        }

    }

}
