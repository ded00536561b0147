/*
 * Contract for logging in with a token from one of the providers in TypeSocialLogin, optionally
 * with a code, reporting loginOk or an InteractorError through Callback.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface SocialLoginUseCase {

    void execute(Callback callback, String token, String code, TypeSocialLogin type);

    void execute(Callback callback, String token, TypeSocialLogin type);

    enum TypeSocialLogin{
        FACEBOOK, GOOGLE
    }

    interface Callback{
        void loginOk();
        void loginError(InteractorError interactorError);
    }

}
