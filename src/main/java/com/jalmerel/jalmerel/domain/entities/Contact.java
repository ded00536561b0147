package com.jalmerel.jalmerel.domain.entities;

/**
 * A phone contact with an email address, as read by ContactsDataSourceImp.
 */
public class Contact {

    private String name;
    private String email;

    public Contact(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
