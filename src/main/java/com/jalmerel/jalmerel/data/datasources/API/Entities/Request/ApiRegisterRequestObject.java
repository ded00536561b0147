/*
 * Registration request body with the user's identity, credentials, language and two notification
 * choices, all set once by the constructor.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

/**
 * Objeto JSON para requests con registro a JalmeRel
 */
public class ApiRegisterRequestObject {
    private String name;
    private String lastname;
    private String email;
    private String password;
    private String language;
    /**
     * Unlike the boxed flags of the edit requests, these two are primitives, so they always carry
     * true or false and cannot be null.
     */
    private boolean sms_notice; //notificación por SMS
    private boolean email_offers; //ofertas por email

    public ApiRegisterRequestObject(String name, String lastname, String email, String password, String language,
                                    boolean sms_notice, boolean email_offers) {
        this.name = name;
        this.lastname = lastname;
        this.email = email;
        this.password = password;
        this.language = language;
        this.sms_notice = sms_notice;
        this.email_offers=email_offers;
    }
}
