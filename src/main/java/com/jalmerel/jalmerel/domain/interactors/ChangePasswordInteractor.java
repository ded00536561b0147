/*
 * Changes the signed-in user's password. execute stores the two strings and the callback, then
 * queues run() in the background. run calls the user repository with the identity's id and access
 * token and posts either changePasswordOk or changePasswordError to the main thread.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;

public class ChangePasswordInteractor extends BaseInteractor implements ChangePasswordUseCase {

    ChangePasswordUseCase.Callback callback;

    String oldPassword;

    String password;

    public void execute(String password, String confirmPassword,  ChangePasswordUseCase.Callback callback) {
        this.password = password;
        // The second argument is stored as oldPassword and sent to the repository in that
        // position, after the new password.
        this.oldPassword = confirmPassword;
        this.callback = callback;

        runOnBackground();
    }

    @Override
    public void run() {
        try {

            User user = Identity.getIdentity();
            UserRepositoryImp userRepositoty = new UserRepositoryImp();

            // The identity is read at run time, so the id and token belong to whoever is signed in
            // when the task runs.
            userRepositoty.changePassword(user.getIdd(), password, oldPassword, user.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.changePasswordOk();
                }
            });

        } catch (final RepositoryError error) {
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // Conversion happens inside the posted task, on the main thread, rather than
                    // in the catch block.
                    InteractorError e = convertToInteractorError(error);
                    callback.changePasswordError(e);
                }
            });
        }
    }

    private InteractorError convertToInteractorError(RepositoryError e) {

        // A password mismatch keeps its own kind; every other error goes through the shared
        // converter.
        if (e.getKind() == RepositoryError.Kind.PASSWORDMISSMATCH) {
            return new InteractorError(InteractorError.Kind.PASSWORDMISSMATCH);
        } else {
            return InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        }
    }
}
