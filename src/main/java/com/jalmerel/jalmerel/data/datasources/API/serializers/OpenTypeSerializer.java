/*
 * Gson deserializer that reads the JSON value as a string and hands it to Beacon.OpenType.fromKey
 * to get the enum; it has no serializing direction.
 */
package com.jalmerel.jalmerel.data.datasources.API.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jalmerel.jalmerel.domain.entities.Beacon;

import java.lang.reflect.Type;

public class OpenTypeSerializer implements JsonDeserializer<Beacon.OpenType>{
	@Override 
	public Beacon.OpenType deserialize(JsonElement json, Type typeOfT, 
									JsonDeserializationContext context) throws JsonParseException {
		return Beacon.OpenType.fromKey(json.getAsString());
	}	
}
