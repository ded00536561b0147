/*
 * Adapts a UserSimplified to ContactViewModel: the email is passed through, while the name is
 * built from first and last name.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.domain.entities.UserSimplified;

public class ContactViewModelUserSimplifiedImp implements ContactViewModel {
    private UserSimplified userSimplified;

    public ContactViewModelUserSimplifiedImp(UserSimplified userSimplified) {
        this.userSimplified = userSimplified;
    }

    @Override
    public String getName() {
        // The two names are joined with one space, and a null part shows as the text "null", as in
        // "First null".
        return userSimplified.getName() + " " + userSimplified.getLastname();
    }

    @Override
    public String getEmail() {
        return userSimplified.getEmail();
    }
}
