package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The short form of a user (owners, guests, the user of an access). Gson fills these fields; "id"
 * and "lastname" are the JSON keys of the renamed fields, as in User.
 */
public class UserSimplified implements Serializable {

    @SerializedName("id")
    private int idd;
    private String name;
    @SerializedName("lastname")
    private String lastname;
    private String email;

    public int getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }
}
