/*
 * Presents an access record with the user's full name as the title, taken from the base class's
 * user view model, and with the email flag set to shown.
 */
package com.jalmerel.jalmerel.ui.viewmodels.access;

import com.jalmerel.jalmerel.domain.entities.Access;

public class AccessShowUserViewModel extends AccessViewModel {
    public AccessShowUserViewModel(Access access) {
        super(access);
    }

    @Override
    public boolean showEmail() {
        return true;
    }

    @Override
    public String getTitle() {
        return userSimplifiedViewModel.getFullName();
    }
}
