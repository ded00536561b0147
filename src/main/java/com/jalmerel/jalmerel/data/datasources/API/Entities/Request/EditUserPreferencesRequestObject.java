/*
 * User preference edit body holding two nullable flags, written under snake_case JSON keys through
 * Gson annotations.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

import com.google.gson.annotations.SerializedName;

/**
 * Objeto JSON para requests con edición de preferencias de usuario
 */
public class EditUserPreferencesRequestObject {

    /**
     * Serialized under the singular key access_notification.
     */
    @SerializedName("access_notification")
    private Boolean accessNotifications;

    @SerializedName("email_offers")
    private Boolean emailOffers;


    /**
     * Takes emailOffers first, the reverse of field order, so callers must pass arguments in this
     * order.
     */
    public EditUserPreferencesRequestObject(Boolean emailOffers, Boolean accessNotifications) {
        this.accessNotifications = accessNotifications;
        this.emailOffers = emailOffers;
    }
}
