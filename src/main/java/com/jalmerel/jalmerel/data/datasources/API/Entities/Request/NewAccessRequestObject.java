package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

/**
 * Objeto JSON para requests con nuevo acceso a parking
 */
public class NewAccessRequestObject {
    /**
     * Timestamp UTC
     */
    long access_time;

    /**
     * Stored unchanged, unlike AccessRequestObject, which divides by 1000.
     */
    public NewAccessRequestObject(long access_time) {
        this.access_time = access_time;
    }
}
