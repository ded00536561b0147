package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

import com.google.gson.annotations.SerializedName;

public class NewBeaconWithRenreriaRequestObject {

    /**
     * Nests the lock object under the JSON key renreriaLock instead of the field name.
     */
    @SerializedName("renreriaLock")
    private NewRenreriaRequestObject newRenreriaRequestObject;

    public NewBeaconWithRenreriaRequestObject(NewRenreriaRequestObject newRenreriaRequestObject) {
        this.newRenreriaRequestObject = newRenreriaRequestObject;
    }
}
