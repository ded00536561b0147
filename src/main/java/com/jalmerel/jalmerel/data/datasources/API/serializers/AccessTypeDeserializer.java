/*
 * Builds an Access from a JSON object by writing its private fields through reflection, by field
 * name, rather than through setters. It converts access_time from seconds to milliseconds, hands
 * the nested user to the context, and copies just the name of any nested parking and parkingLot.
 * Exceptions are caught and printed, so a failure partway returns an Access holding only the
 * fields set before it.
 */
package com.jalmerel.jalmerel.data.datasources.API.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class AccessTypeDeserializer implements JsonDeserializer<Access>{
	@Override 
	public Access deserialize(JsonElement json, Type typeOfT, 
									JsonDeserializationContext context) throws JsonParseException { 
		Access access = new Access();
		// The cast is outside the try, so a non-object element throws ClassCastException to Gson
		// instead of being caught.
		JsonObject jsonObject = (JsonObject) json;
		try {
			// access_time
			long timestamp = jsonObject.get("access_time").getAsLong();
			Field accessTime = access.getClass().getDeclaredField("accessTimeInMilis");
			accessTime.setAccessible(true);
			// Multiplying seconds by 1000 gives milliseconds: 1500000000 becomes 1500000000000.
			accessTime.set(access, timestamp*1000L);
			//user
			if (jsonObject.has("user") && jsonObject.get("user") != null && !jsonObject.get("user").isJsonNull()) {
				// Delegating to the context lets any adapter registered for UserSimplified apply.
				UserSimplified userSimplified = context.deserialize(jsonObject.get("user").getAsJsonObject(), UserSimplified.class);
				Field user = access.getClass().getDeclaredField("user");
				user.setAccessible(true);
				user.set(access, userSimplified);
			}
			//Parking
			if(jsonObject.get("parking") != null && !jsonObject.get("parking").isJsonNull()){
				String parkingName = jsonObject.get("parking").getAsJsonObject().get("name").getAsString();
				Field name = access.getClass().getDeclaredField("parkingName");
				name.setAccessible(true);
				name.set(access, parkingName);
			}
			if(jsonObject.get("parkingLot") != null && !jsonObject.get("parkingLot").isJsonNull()){
				String parkingLotName = jsonObject.get("parkingLot").getAsJsonObject().get("name").getAsString();
				Field name = access.getClass().getDeclaredField("parkingLotName");
				name.setAccessible(true);
				name.set(access, parkingLotName);
			}
			
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return access; 
	}	
}
