/*
 * Shows or hides a wait indicator inside a given parent view group.
 */
package com.jalmerel.jalmerel.ui.customviews.waitview;

import android.view.ViewGroup;

public interface WaitView {
    void show(ViewGroup parent);
    void hide(ViewGroup parent);
}
