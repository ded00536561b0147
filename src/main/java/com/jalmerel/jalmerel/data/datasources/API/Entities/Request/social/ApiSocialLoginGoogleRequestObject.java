/*
 * Google login body using the base class's four-argument constructor, so the token object also
 * carries the server code; social is fixed to google+.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request.social;

/**
 * Objeto de login JSON para requests google
 */
public class ApiSocialLoginGoogleRequestObject extends ApiSocialLoginRequestObject {

    public String social = "google+";

    public ApiSocialLoginGoogleRequestObject(String social_token, String code, String uid, String model) {
        super(social_token, code, uid, model);
    }
}
