/*
 * Contract for user registration through three execute overloads, ranging from name, email and
 * password up to lastname plus SMS-notice and email-offer choices; results arrive through
 * Callback.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface RegisterUseCase {

    void execute(Callback callback, String name, String email, String password);

    void execute(Callback callback, String name, String lastname, String email, String password);

    void execute(Callback callback, String name, String lastname, String email, String password, boolean smsNotice, boolean emailOffers);

    interface Callback{
        void registerOk();
        void registerError(InteractorError interactorError);
    }
}
