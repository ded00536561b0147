package com.jalmerel.jalmerel.ui.notifications;

/**
 * Hook whose single method signals an open-door event to the user.
 */
public interface UINotifications {

    void opendDoorNotification();

}
