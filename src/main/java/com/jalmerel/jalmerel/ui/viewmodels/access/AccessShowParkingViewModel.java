/*
 * Presents an access record with its parking name as the title and with the email flag set to
 * hidden.
 */
package com.jalmerel.jalmerel.ui.viewmodels.access;

import com.jalmerel.jalmerel.domain.entities.Access;

public class AccessShowParkingViewModel extends AccessViewModel {
    public AccessShowParkingViewModel(Access access) {
        super(access);
    }

    @Override
    public boolean showEmail() {
        return false;
    }

    @Override
    public String getTitle() {
        return access.getParkingName();
    }
}
