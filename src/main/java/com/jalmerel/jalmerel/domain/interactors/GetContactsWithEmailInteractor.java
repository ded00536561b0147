/*
 * Reads contacts through a ContactsDataSource and posts them to getContactsOk through
 * getMainThread. execute stores the callback and calls runOnBackground. run then creates a new
 * data source on each call. Any ContactDataSourceError is reported with kind
 * CONTACT_PERMISSION_NEED, whatever its cause.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.data.datasources.contacts.ContactDataSourceError;
import com.jalmerel.jalmerel.data.datasources.contacts.ContactsDataSource;
import com.jalmerel.jalmerel.data.datasources.contacts.ContactsDataSourceImp;
import com.jalmerel.jalmerel.domain.entities.Contact;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

import java.util.List;

public class GetContactsWithEmailInteractor extends BaseInteractor implements GetContactsWithEmailUseCase {

    private Callback callback;


    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        ContactsDataSource contactsDataSource = new ContactsDataSourceImp();
        try {
            final List<Contact> contacts = contactsDataSource.getContacts();
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getContactsOk(contacts);
                }
            });
        } catch (ContactDataSourceError contactDataSourceError) {
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // The InteractorError is built inside the posted Runnable from the caught
                    // error. Its kind is fixed, so callers cannot tell a permission refusal from
                    // any other data-source failure.
                    callback.getContactsError(new InteractorError(contactDataSourceError,
                            InteractorError.Kind.CONTACT_PERMISSION_NEED));
                }
            });
        }
    }

}
