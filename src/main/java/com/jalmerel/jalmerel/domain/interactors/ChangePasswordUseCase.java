/*
 * Contract for changing the password; the callback receives either a success signal or an
 * InteractorError converted from the repository failure.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface ChangePasswordUseCase {

    void execute(String password, String confirmPassword,  ChangePasswordUseCase.Callback callback);

    public interface Callback {
        void changePasswordOk();
        void changePasswordError(InteractorError repositoryError);
    }
}
