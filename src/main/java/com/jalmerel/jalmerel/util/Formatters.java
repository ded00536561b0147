/*
 * Creates date formats for day, hour and weekday-with-time displays. Each call returns a new
 * SimpleDateFormat that uses the default locale, so no instance is shared between callers.
 */
package com.jalmerel.jalmerel.util;

import java.text.SimpleDateFormat;

public class Formatters {
    public static SimpleDateFormat getDayDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy");
    }

    public static SimpleDateFormat getHourDateFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    public static SimpleDateFormat getDayTextWithHourDateFormat() {
        return new SimpleDateFormat("EEE dd MMM HH:mm");
    }

    public static SimpleDateFormat getDayTextWithHourAndYearDateFormat() {
        return new SimpleDateFormat("EEE dd MMM yyyy HH:mm");
    }
}
