/*
 * Implements AnalyticsTracker on Firebase Analytics: each track call either sets the current
 * screen or logs one named event carrying at most one boolean parameter in its Bundle.
 */
package com.jalmerel.jalmerel.data.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

    /**
     * These strings are the event and parameter names the analytics backend records, so renaming
     * one starts a new series instead of continuing the old one.
     */
    private static final String EVENT_CLICKED_OPEN_BUTTON = "clicked_open_button";
    private static final String EVENT_OPEN_DOOR_BT_RESULT = "open_door_bt_result";
    private static final String EVENT_OPEN_DOOR_WIFI_RESULT = "open_door_wifi_result";
    private static final String PARAM_APERTURE_OK = "aperture_ok";
    private static final String PARAM_HAS_BLUETOOTH_ALTERNATIVE = "has_bluetooth_alternative";

    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackScreen(String screenName, Activity activity) {
        // A null screen class override lets Firebase use the activity's own class name.
        firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }

    @Override
    public void trackClickedOpenButtonEvent() {
        // An empty Bundle rather than null: the event carries no parameters.
        firebaseAnalytics.logEvent(EVENT_CLICKED_OPEN_BUTTON, new Bundle());
    }

    @Override
    public void trackOpenDoorBtResultEvent(boolean apertureOk) {
        Bundle params = new Bundle();
        params.putBoolean(PARAM_APERTURE_OK, apertureOk);
        firebaseAnalytics.logEvent(EVENT_OPEN_DOOR_BT_RESULT, params);
    }

    @Override
    public void trackOpenDoorWifiResultEvent(boolean hasBluetoothAlternative) {
        Bundle params = new Bundle();
        params.putBoolean(PARAM_HAS_BLUETOOTH_ALTERNATIVE, hasBluetoothAlternative);
        firebaseAnalytics.logEvent(EVENT_OPEN_DOOR_WIFI_RESULT, params);
    }
}
