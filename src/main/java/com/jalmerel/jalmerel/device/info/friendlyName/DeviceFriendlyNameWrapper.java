/*
 * Contract for a human-readable device name string.
 */
package com.jalmerel.jalmerel.device.info.friendlyName;

public interface DeviceFriendlyNameWrapper {

    String getDeviceFriendlyName();
}
