/*
 * Reports whether a user is logged in by returning the result of Identity.hasIdentity().
 */
package com.jalmerel.jalmerel.ui.firstactivitymanager;

import com.jalmerel.jalmerel.domain.identity.Identity;

public class FirstActivityManagerImp implements FirstActivityManager {

    @Override
    public Boolean isUserLogged() {
        return Identity.hasIdentity();
    }
}
