/*
 * Edits the signed-in user's name, last name and email-offers flag through the user repository.
 * execute stores the arguments and the callback in fields and then calls runOnBackground. run
 * reads those fields, so they must be set first. On success the stored identity is refreshed, then
 * the user returned by the repository is posted to editUserOk. A RepositoryError is converted to
 * an InteractorError and posted to editUserError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepository;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

public class EditUserInteractor extends BaseInteractor implements EditUserUseCase {

    /**
     * These are written by execute and read by run, so a second execute call replaces the values
     * of the first.
     */
    String name;
    String lastName;
    Boolean emailOffers;
    Callback callback;

    @Override
    public void execute(String name, String lastName, Boolean emailOffers, Callback callback) {
        this.callback = callback;
        this.name = name;
        this.lastName = lastName;
        this.emailOffers = emailOffers;
        this.runOnBackground();
    }

    @Override
    public void run() {

        UserRepository repository = new UserRepositoryImp();
        final User identity = Identity.getIdentity();
        try {
            // Both the user id and the access token come from the current identity, so getIdentity
            // must return a non-null User here or run throws NullPointerException.
            final User newUser = repository.editUser(identity.getIdd(),name,lastName,emailOffers,identity.getAccessToken());
            // This line is reached only when editUser returns without error, so a failed edit does
            // not refresh the identity.
            Identity.refreshIdentity();
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editUserOk(newUser);
                }
            });
        } catch (RepositoryError e) {
            final InteractorError error = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editUserError(error);
                }
            });
        }

    }
}
