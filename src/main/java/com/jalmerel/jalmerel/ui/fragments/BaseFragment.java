/*
 * Base fragment that records whether it is between onStart and onStop, and reports a screen view
 * to Firebase analytics on each start. Subclasses supply the screen name. isSafeUpdateView lets
 * callbacks skip UI work once the fragment has stopped.
 */
package com.jalmerel.jalmerel.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;

import com.jalmerel.jalmerel.data.analytics.AnalyticsTracker;
import com.jalmerel.jalmerel.data.analytics.FirebaseAnalyticsTracker;

public abstract class BaseFragment extends Fragment {

    private boolean isActive;
    private AnalyticsTracker analyticsTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = new FirebaseAnalyticsTracker(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        this.isActive = true;
        // A subclass that returns null opts out of screen tracking.
        if(getScreenTrackName() != null) {
            analyticsTracker.trackScreen(getScreenTrackName(), getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isActive = false;
    }

    public boolean isSafeUpdateView() {
        return isActive == true;
    }

    protected abstract String getScreenTrackName();
}
