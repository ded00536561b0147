/*
 * Supplies the device contacts as Contact values, failing with ContactDataSourceError.
 */
package com.jalmerel.jalmerel.data.datasources.contacts;

import com.jalmerel.jalmerel.domain.entities.Contact;

import java.util.List;

public interface ContactsDataSource {

    List<Contact> getContacts() throws ContactDataSourceError;
}
