/*
 * Contract for requesting password recovery by email, with one callback for success and one
 * carrying an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface RecoverPasswordUseCase {

    void execute(Callback callback, String email);

    interface Callback{
        void recoverOk();
        void recoverError(InteractorError interactorError);
    }
}
