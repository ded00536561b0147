/*
 * Login request body pairing email and password credentials with the device's uid and model, all
 * fixed at construction.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

/**
 * Objeto de login JSON para requests
 */
public class ApiLoginRequestObject {
    private String email;
    private String password;
    private String uid;
    private String model;

    public ApiLoginRequestObject(String email, String password, String uid, String model) {
        this.email = email;
        this.password = password;
        this.uid = uid;
        this.model = model;
    }
}
