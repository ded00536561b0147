/*
 * Signals the open-door notification by calling vibrate on a new AudioDeviceImp.
 */
package com.jalmerel.jalmerel.ui.notifications;

import com.jalmerel.jalmerel.device.audio.AudioDeviceImp;

public class UINotificationsImp implements UINotifications {

    @Override
    public void opendDoorNotification() {
        new AudioDeviceImp().vibrate();
    }

}
