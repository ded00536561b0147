/*
 * Reads device contacts through the ContentResolver after checking the contacts-read permission.
 * getContacts queries visible contacts sorted by name, then calls getEmail once per contact to run
 * a second query on the email table. Only contacts that have an email become Contact values.
 */
package com.jalmerel.jalmerel.data.datasources.contacts;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.elparking.permissionchecker.PermissionCheckerImp;
import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.domain.entities.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactsDataSourceImp implements ContactsDataSource {

    /**
     * Column and URI aliases taken from ContactsContract, used to build the two queries.
     */
    private Uri QUERY_URI = ContactsContract.Contacts.CONTENT_URI;
    private String CONTACT_ID = ContactsContract.Contacts._ID;
    private String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;

    private Uri EMAIL_CONTENT_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
    private String EMAIL_CONTACT_ID = ContactsContract.CommonDataKinds.Email.CONTACT_ID;
    private String EMAIL_DATA = ContactsContract.CommonDataKinds.Email.DATA;


    @Override
    public List<Contact> getContacts() throws ContactDataSourceError {

        /* Check Contact permission */
        PermissionCheckerImp checker = new PermissionCheckerImp();

        // Checked before any query, so a missing permission surfaces as NOT_PERMISSION instead of
        // a SecurityException from the contacts provider.
        if (!checker.isPermissionGranted(Manifest.permission.READ_CONTACTS, false)){
            throw new ContactDataSourceError(ContactDataSourceError.Kind.NOT_PERMISSION);
        }

        ArrayList<Contact> result = new ArrayList<>();

        /* Get Contact Resolver */
        ContentResolver resolver = JalmeRelApp.getContext().getContentResolver();

        /* Make an query */
        String[] projection = new String[]{CONTACT_ID, DISPLAY_NAME};
        // Keeps only rows whose IN_VISIBLE_GROUP equals 1, with the value bound through the ?
        // placeholder.
        String selection = ContactsContract.Contacts.IN_VISIBLE_GROUP + " = ?";
        String selectionString = "1";
        String order = DISPLAY_NAME + " ASC";
        String[] selectionArguments = new String[]{selectionString};
        Cursor cursor = resolver.query(QUERY_URI, projection,selection,selectionArguments, order);


        /* Parse the result */
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex(CONTACT_ID));
            String name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
            String email = getEmail(id, resolver);

            // Contacts without any email are skipped, so the result may be shorter than the
            // cursor, or empty.
            if (email != null){
                Contact contact = new Contact(name, email);
                result.add(contact);
            }
        }

        cursor.close();
        return result;
    }

    private String getEmail(String contactId, ContentResolver resolver) {

        String email = null;

        /* Get cursor with conditions */
        String selection = EMAIL_CONTACT_ID + " = ?";
        // The array holds only the contact id, which fills the ? placeholder in the selection; the
        // null projection asks for all columns.
        String[] projection = new String[]{contactId};
        Cursor emailCursor = resolver.query(EMAIL_CONTENT_URI, null, selection, projection, null);

        /* Get email */
        while (emailCursor.moveToNext()) {
            email = emailCursor.getString(emailCursor.getColumnIndex(EMAIL_DATA));
        }
        /* Return last email or null */

        emailCursor.close();
        return email;
    }



}
