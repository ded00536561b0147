/*
 * Contract for changing the send-news email preference; execute takes the new value and a callback
 * that receives the updated preferences or an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface EditUserPreferencesEmailsSendUseCase {

    interface Callback{
        void editOk(UserPreferences userPreferences);
        void editError(InteractorError e);
    }

    void execute( boolean sendNews, Callback callback);

}
