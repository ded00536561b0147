package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.domain.entities.User;

/**
 * The logged-in user's data as the drawer header, the account screen and the support contact show
 * it.
 */
public class UserDataViewModel {

    private User user;

    public UserDataViewModel(User user) {
        this.user = user;
    }

    public String getName() {
        return user.getName();
    }

    public String getLastName() {
        return user.getLastName();
    }

    /**
     * Name and last name; the name alone when there is no last name.
     */
    public String getFullName() {
        if (user.getLastName() == null) {
            return user.getName();
        }
        return user.getName() + " " + user.getLastName();
    }

    public String getEmail() {
        return user.getEmail();
    }

    public boolean isLoginSocial() {
        return user.isLoginSocial();
    }
}
