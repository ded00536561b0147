/*
 * Contract for signing in with an email and password; the callback gets success or an
 * InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface LoginUseCase {
    interface Callback {
        void loginOk();
        void loginError(InteractorError error);
    }

    void execute(Callback callback, String email, String password);
}
