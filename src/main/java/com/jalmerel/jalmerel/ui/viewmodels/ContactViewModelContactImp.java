/*
 * Adapts a Contact to ContactViewModel by passing its name and email straight through, so the
 * wrapped contact must be non-null when either getter is called.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.domain.entities.Contact;

public class ContactViewModelContactImp implements ContactViewModel {
    private Contact contact;

    public ContactViewModelContactImp(Contact contact) {
        this.contact = contact;
    }

    @Override
    public String getName() {
        return contact.getName();
    }

    @Override
    public String getEmail() {
        return contact.getEmail();
    }
}
