/*
 * Contract for changing the access-notifications preference: execute takes the new value and a
 * callback, which receives the updated preferences or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface EditUserPreferencesAccessNotificationsUseCase {

    interface Callback{
        void editOk(UserPreferences userPreferences);
        void editError(InteractorError e);
    }

    void execute( boolean accessNotifications, Callback callback);

}
