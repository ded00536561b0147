/*
 * Contract for a device description, locale tag and install identifier.
 */
package com.jalmerel.jalmerel.device.info;

public interface DeviceInfoDataSource {

    String deviceDescription();

    String getLocaleRfc3066();

    String deviceIdentifier();
}
