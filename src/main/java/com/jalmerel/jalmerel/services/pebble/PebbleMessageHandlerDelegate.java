/*
 * Callback through which a message handler returns the Pebble dictionaries to send.
 */
package com.jalmerel.jalmerel.services.pebble;

import com.getpebble.android.kit.util.PebbleDictionary;

import java.util.List;

public interface PebbleMessageHandlerDelegate {
    void pebbleMessageHandleFinishedWithMessagesToSend(List<PebbleDictionary> messages);
}
