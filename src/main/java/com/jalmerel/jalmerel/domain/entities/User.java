/*
 * Holds user data read from JSON by Gson. lastName, idd and isLoginSocial come from the keys
 * "lastname", "id" and "login_type", and the other fields use their own names. Only getters are
 * exposed.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    private String email;
    private String name;
    @SerializedName("lastname")
    private String lastName;
    @SerializedName("id")
    private Integer idd;
    private String accessToken;
    @SerializedName("login_type")
    private Boolean isLoginSocial;

    public String getAccessToken() {
        return accessToken;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getIdd() {
        return idd;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the boxed field as is, so it is null when the JSON had no "login_type" key, and
     * unboxing it then throws.
     */
    public Boolean isLoginSocial(){
        return this.isLoginSocial;
    }

}
