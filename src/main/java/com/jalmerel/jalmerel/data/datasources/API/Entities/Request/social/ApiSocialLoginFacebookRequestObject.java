/*
 * Facebook login body using the base class's token-only constructor, with a social field fixed to
 * facebook to name the provider.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request.social;

/**
 * Objeto de login JSON para requests facebook
 */
public class ApiSocialLoginFacebookRequestObject extends ApiSocialLoginRequestObject {
    public String social = "facebook";
    public ApiSocialLoginFacebookRequestObject(String social_token, String uid, String model) {
        super(social_token, uid, model);
    }
}
