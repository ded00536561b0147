/*
 * Gson serializer for beacon updates that builds a JSON object from only the non-null fields, so a
 * battery-only update with level 80 yields {"battery": 80} with no flag key.
 */
package com.jalmerel.jalmerel.data.datasources.API.Entities.Request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class UpdateBeaconSerializer implements JsonSerializer<UpdateBeaconRequestObject> {

    @Override
    public JsonElement serialize(UpdateBeaconRequestObject src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();


        /*
         * Right now, just skipping serialization of any field if it is null.
         */
        if (src.getBattery() != null)
            object.addProperty("battery", src.getBattery());

        // The JSON key is spelled syntonized, unlike the sintonized field.
        if (src.getSintonized() != null)
            object.addProperty("syntonized", src.getSintonized());

        return object;
    }
}
