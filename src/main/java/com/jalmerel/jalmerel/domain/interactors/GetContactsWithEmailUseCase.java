/*
 * Contract for loading contacts: execute takes only a callback, which receives the contact list or
 * an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Contact;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public interface GetContactsWithEmailUseCase {

    interface Callback{
        void getContactsOk(List<Contact> contacts);
        void getContactsError(InteractorError e);
    }

    void execute(Callback callback);
}
