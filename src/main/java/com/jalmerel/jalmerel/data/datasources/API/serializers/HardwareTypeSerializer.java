/*
 * Gson deserializer that reads the JSON value as a string and passes it to
 * Beacon.HardwareType.fromKey to obtain the enum; it implements no serializing direction.
 */
package com.jalmerel.jalmerel.data.datasources.API.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jalmerel.jalmerel.domain.entities.Beacon;

import java.lang.reflect.Type;

public class HardwareTypeSerializer implements JsonDeserializer<Beacon.HardwareType> {
	@Override 
	public Beacon.HardwareType deserialize(JsonElement json, Type typeOfT, 
									JsonDeserializationContext context) throws JsonParseException {
		return Beacon.HardwareType.fromKey(json.getAsString());
	}	
}
