package com.jalmerel.jalmerel.data.datasources.API.Entities.Request.social;

/**
 * Objeto JSON con token de red social
 */
public class ApiSocialAccessTokenObject {
    public String access_token; //token de acceso a la red social
    public String server_code; //código de acceso para authorization

    public ApiSocialAccessTokenObject(String access_token, String server_code) {
        this.access_token = access_token;
        this.server_code = server_code;
    }

    /**
     * Leaves server_code null; the Facebook login reaches this path and has no server code.
     */
    public ApiSocialAccessTokenObject(String access_token) {
        this.access_token = access_token;
    }
}
