/*
 * Holds two notification flags that Gson fills from "email_offers" and "access_notification". Both
 * are boxed and stay null when their key is absent.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPreferences implements Serializable {

    @SerializedName("email_offers")
    public Boolean activeEmailOffers;
    @SerializedName("access_notification")
    public Boolean accessEmailNotifications;

    public Boolean getActiveEmailOffers() {
        return activeEmailOffers;
    }

    public Boolean getAccessEmailNotifications() {
        return accessEmailNotifications;
    }

}
