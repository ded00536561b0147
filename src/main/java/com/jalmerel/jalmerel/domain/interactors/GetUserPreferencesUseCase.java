/*
 * Contract for reading the current user's preferences: execute takes only a callback, which
 * receives the UserPreferences or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface GetUserPreferencesUseCase {
    interface Callback {
        void getUserPreferencesOk(UserPreferences userPreferences);
        void getUserPreferencesError(InteractorError error);
    }

    void execute(Callback callback);
}
