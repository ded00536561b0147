/*
 * Contract for editing the user's profile fields; the callback receives the updated User on
 * success or an InteractorError on failure.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface EditUserUseCase {

    interface Callback{
        void editUserOk(User user);
        void editUserError(InteractorError error);
    }

    void execute(String name, String lastName, Boolean emailOffers, Callback callback);

}
