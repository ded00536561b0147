/*
 * Contract for sending saved accesses; the callback receives either success or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface SendSavedAccessUseCase {

    void execute(Callback callback);

    interface Callback{
        void sendSavedAccessOk();
        void sendSavedAccessError(InteractorError interactorError);
    }
}
