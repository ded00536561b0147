/*
 * Common base for the app's screens. onCreate creates a Firebase analytics tracker, and each
 * onResume reports the screen name the subclass supplies. The activity also records whether it is
 * between onStart and onStop, so callers can check isSafeUpdateView before showing UI. Permission
 * results go to the permission-checker library so its async requests get their callbacks. It also
 * offers a helper that hides the soft keyboard.
 */
package com.jalmerel.jalmerel.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elparking.permissionchecker.PermissionCheckerConfig;
import com.jalmerel.jalmerel.data.analytics.AnalyticsTracker;
import com.jalmerel.jalmerel.data.analytics.FirebaseAnalyticsTracker;

public abstract class BaseActivity extends AppCompatActivity {

    private AnalyticsTracker analyticsTracker;
    /**
     * True from onStart until onStop; read through isSafeUpdateView.
     */
    private boolean isActive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = new FirebaseAnalyticsTracker(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to the library, which delivers the PermissionChecker callbacks; super
        // is not called.
        PermissionCheckerConfig.requestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null screen name skips tracking for that screen.
        if (getScreenTrackName() != null)
            analyticsTracker.trackScreen(getScreenTrackName(), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    public boolean isSafeUpdateView() {
        return isActive;
    }

    protected void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // When nothing has focus, a new View stands in so there is still a view whose window token
        // is passed on.
        if (view == null)
            view = new View(this);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Return null to opt out of screen tracking.
     */
    protected abstract String getScreenTrackName();
}
