/*
 * Gson response wrapper holding a UserSimplified read from the JSON "user" key, as returned when a
 * parking-lot owner is added.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Response;

import com.google.gson.annotations.SerializedName;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;

public class NewOwner {
    @SerializedName("user")
    UserSimplified userSimplified;

    public UserSimplified getUserSimplified() {
        return userSimplified;
    }
}
