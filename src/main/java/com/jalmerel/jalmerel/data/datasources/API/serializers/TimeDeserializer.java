/*
 * Converts Time to and from an "HH:mm" JSON string, for Gson in both directions. Each method gets
 * a fresh SimpleDateFormat from getHourDateFormat, so no formatter instance is shared between
 * calls or threads.
 */
package com.jalmerel.jalmerel.data.datasources.API.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.jalmerel.jalmerel.domain.entities.Time;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeDeserializer implements JsonDeserializer<Time>, JsonSerializer<Time>{
	@Override 
	public Time deserialize(JsonElement json, Type typeOfT, 
									JsonDeserializationContext context) throws JsonParseException {
		// "14:30" parses to a Date whose local time of day is 14:30, wrapped in a Time, while
		// unparseable text returns null instead of throwing. The format is lenient by default, so
		// "25:10" rolls over to 01:10 rather than failing.
		String dateString = json.getAsString();
		SimpleDateFormat sdf = getHourDateFormat();
		try {
			Date resultDate = sdf.parse(dateString);
			return new Time(resultDate);
		} catch (ParseException e) {
			return null;
		}
	}
	@Override
	public JsonElement serialize(Time src, Type typeOfSrc,
			JsonSerializationContext context) {
		// The calendar starts at the current moment and takes the Time's hour, minute and second.
		// The pattern drops seconds, so 09:05:40 serializes as "09:05".
		Calendar calendar = new GregorianCalendar();
		calendar.set(Calendar.HOUR_OF_DAY, src.getHour());
		calendar.set(Calendar.MINUTE, src.getMinute());
		calendar.set(Calendar.SECOND, src.getSecond());
		SimpleDateFormat sdf = getHourDateFormat();
		return new JsonPrimitive(sdf.format(calendar.getTime()));
	}
	private SimpleDateFormat getHourDateFormat() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf;
	}
}
