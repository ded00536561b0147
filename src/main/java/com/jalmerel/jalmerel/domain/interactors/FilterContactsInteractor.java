/*
 * Filters a contact list supplied by the caller against a text and posts the matches to
 * getContacsFilteredOk through getMainThread. execute must store the list, filter and callback
 * before calling runOnBackground, because run reads them. A new execute call replaces all three.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Contact;
import com.jalmerel.jalmerel.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterContactsInteractor extends BaseInteractor implements FilterContactsUseCase {

    private List<Contact> listContacts;
    private String filter;
    private Callback callback;

    @Override
    public void execute(Callback callback, List<Contact> listContacts, String filter) {
        this.callback = callback;
        this.listContacts = listContacts;
        this.filter = filter;
        runOnBackground();
    }

    @Override
    public void run() {
        List<Contact> listContactsFiltered = filterContacts();
        getMainThread().post(() -> callback.getContacsFilteredOk(listContactsFiltered));
    }

    /**
     * Keeps each contact, in original order, whose name or email contains the filter according to
     * StringUtils.containsIgnoreCaseAndAccents. A contact matching on both fields is added once,
     * and the input list is left unchanged.
     */
    private List<Contact> filterContacts() {

        List<Contact> listContactsFiltered = new ArrayList<>();

        for (Contact contact : listContacts) {
            if (StringUtils.containsIgnoreCaseAndAccents(contact.getName(), filter) ||
                    StringUtils.containsIgnoreCaseAndAccents(contact.getEmail(), filter)) {
                listContactsFiltered.add(contact);
            }
        }

        return listContactsFiltered;

    }
}
