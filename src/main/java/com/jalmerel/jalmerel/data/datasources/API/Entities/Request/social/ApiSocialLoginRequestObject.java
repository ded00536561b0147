/*
 * Base body for social-network logins: each constructor wraps the provider token, and optionally a
 * server code, in an ApiSocialAccessTokenObject, and records the device uid, the model and a fixed
 * language. Subclasses add the provider name.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request.social;

/**
 * Objeto de login JSON para requests con red social
 */
public abstract class ApiSocialLoginRequestObject {
    public ApiSocialAccessTokenObject social_token;
    public String uid; //android uid
    public String model; //device model
    public String language; // language
    public String code;



    public ApiSocialLoginRequestObject(String social_token, String uid, String model) {
        this.model = model;
        setSocialToken(social_token);
        this.uid = uid;
        // Language is set to es by both constructors, whatever the device settings.
        this.language = "es";
    }
    public ApiSocialLoginRequestObject(String access_token, String serverCode, String uid, String model) {
        this.model = model;
        setSocialToken(access_token,serverCode);
        this.uid = uid;
        this.language = "es";
    }



    /**
     * Replaces social_token with a new wrapper; the one-argument overload below leaves server_code
     * null.
     */
    public void setSocialToken(String token,String code){
        social_token = new ApiSocialAccessTokenObject(token,code);
    }

    public void setSocialToken(String token){
        social_token = new ApiSocialAccessTokenObject(token);
    }
}
