/*
 * Callback pair a view implements to show and hide a busy indicator around long tasks.
 */
package com.jalmerel.jalmerel.presenter;

public interface WaitForTask {
    void showWaitView();

    void hideWaitView();
}
