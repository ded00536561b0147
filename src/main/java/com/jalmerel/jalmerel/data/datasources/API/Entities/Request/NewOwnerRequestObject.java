/*
 * Request body naming a new owner by email address only.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

public class NewOwnerRequestObject {
    private String email;

    public NewOwnerRequestObject(String email) {
        this.email = email;
    }
}
