/*
 * Reads each value from the JVM default Locale at call time, so a change to the default is seen on
 * the next call.
 */
package com.jalmerel.jalmerel.device.locale;

import java.util.Locale;

public class DeviceLocaleImp implements DeviceLocale {

  @Override public String getLocalLanguageCode() {
    return Locale.getDefault().getLanguage();
  }

  @Override public String getLocalCountryCode() {
    return Locale.getDefault().getCountry();
  }

  @Override public String getLocaleRfc3066() {
    // Joins with a hyphen, e.g. language "es" and country "ES" give "es-ES"; when the default
    // locale has no country, getCountry returns an empty string and the result ends in "-", e.g.
    // "en-".
    return getLocalLanguageCode() + "-" + getLocalCountryCode();
  }
}
