/*
 * A handler processes one device message and reports results through a delegate.
 */
package com.jalmerel.jalmerel.services.pebble;

public interface ExternalDeviceMessageHandler {
    void handleMessageWithDelegate(PebbleMessageHandlerDelegate delegate);
}
