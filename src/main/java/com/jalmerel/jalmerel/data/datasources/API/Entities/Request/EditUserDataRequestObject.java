/*
 * Edit body for the user's name, last name and email-offers flag; the flag is a boxed Boolean, so
 * it may be null.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class EditUserDataRequestObject {
    private String name;
    private String lastname;
    private Boolean email_offers;

    public EditUserDataRequestObject(String name, String lastname, Boolean email_offers) {
        this.name = name;
        this.lastname = lastname;
        this.email_offers = email_offers;
    }
}
