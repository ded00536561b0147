/*
 * Contract for reading the device's current locale as language, country and combined tag.
 */
package com.jalmerel.jalmerel.device.locale;

public interface DeviceLocale {
  String getLocalLanguageCode();
  String getLocalCountryCode();
  String getLocaleRfc3066();
}
