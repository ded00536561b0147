/*
 * Gson deserializer that maps a JSON value to a Beacon.ConnectionType through fromKey; it reads
 * only and implements no serializer.
 */
package com.jalmerel.jalmerel.data.datasources.API.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jalmerel.jalmerel.domain.entities.Beacon;

import java.lang.reflect.Type;

public class ConnectionTypeSerializer implements JsonDeserializer<Beacon.ConnectionType>{
	@Override 
	public Beacon.ConnectionType deserialize(JsonElement json, Type typeOfT, 
									JsonDeserializationContext context) throws JsonParseException {
		// getAsInt accepts a JSON number or a numeric string such as "2".
		return Beacon.ConnectionType.fromKey(json.getAsInt()); 
	}	
}
