/*
 * Contract for obtaining a one-off device position and checking whether system location is
 * switched on.
 */
package com.jalmerel.jalmerel.device.location;

import com.jalmerel.jalmerel.domain.entities.Location;

public interface DeviceLocation {

  Location getCurrentLocation() throws DeviceLocationError;

  Boolean isLocationServiceActive();
}
