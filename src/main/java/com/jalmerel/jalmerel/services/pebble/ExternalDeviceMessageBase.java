/*
 * Abstract base for device message handlers, adding nothing to the interface.
 */
package com.jalmerel.jalmerel.services.pebble;

public abstract class ExternalDeviceMessageBase implements ExternalDeviceMessageHandler {
}
