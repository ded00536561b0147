/*
 * Abstracts triggering a device vibration through one method with no arguments.
 */
package com.jalmerel.jalmerel.device.audio;

public interface AudioDevice {
    void vibrate();
}
