package com.jalmerel.jalmerel.data.analytics;

import android.app.Activity;

/**
 * Screens shown and the open door events, sent to the analytics service.
 */
public interface AnalyticsTracker {

    void trackScreen(String screenName, Activity activity);

    void trackClickedOpenButtonEvent();

    void trackOpenDoorBtResultEvent(boolean apertureOk);

    void trackOpenDoorWifiResultEvent(boolean hasBluetoothAlternative);
}
