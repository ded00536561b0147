/*
 * Wraps UserPreferences to turn its nullable flags into plain booleans.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.domain.entities.UserPreferences;

public class UserPreferencesViewModel {
    private UserPreferences userPreferences;

    public UserPreferencesViewModel(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    public boolean isActiveEmailOffers() {
        Boolean isActive = userPreferences.getActiveEmailOffers();
        // An unset offers flag counts as off.
        if (isActive == null) {
            return false;
        }
        return isActive;
    }

    public boolean isActiveAccessEmailNotifications() {
        Boolean isActive = userPreferences.getAccessEmailNotifications();
        // An unset access-notification flag counts as on, the opposite default to email offers.
        if (isActive == null) {
            return true;
        }
        return isActive;
    }
}
