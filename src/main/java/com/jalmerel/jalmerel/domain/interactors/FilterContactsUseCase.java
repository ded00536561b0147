/*
 * Contract for filtering contacts by text: execute takes the callback, the list to search and the
 * filter, and the callback receives the matching contacts.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Contact;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface FilterContactsUseCase {

    interface Callback{
        void getContacsFilteredOk(List<Contact> listFiltered);
        void getContactsFilteredError(InteractorError error);
    }

    void execute(Callback callback, List<Contact> listContacts, String filter);

}
