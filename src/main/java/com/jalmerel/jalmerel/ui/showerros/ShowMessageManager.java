/*
 * Interface for showing a message to the user inside an activity. The overloads go from a message
 * alone up to title, message, positive, negative and neutral buttons with their click listeners,
 * plus a cancel callback. rootView is passed to every overload, so an implementation may anchor
 * its UI to it.
 */
package com.jalmerel.jalmerel.ui.showerros;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

public interface ShowMessageManager {
    void showMessage(Activity activity, ViewGroup rootView, String message);
    void showMessage(Activity activity, ViewGroup rootView, String title, String message);
    /**
     * Positive button with a cancel callback and no negative button, which lets callers treat OK
     * and cancel the same way.
     */
    void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickListener, OnCanceledListener onCanceledListener);
    void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickPositiveListener, String negativeTitle, DialogInterface.OnClickListener onClickNegativeListener);
    void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickPositiveListener, String negativeTitle, DialogInterface.OnClickListener onClickNegativeListener, String neutralTitle, DialogInterface.OnClickListener onClickNeutralListener);
    /**
     * Full form that every other overload can be routed to, with any part left null.
     */
    void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickPositiveListener, String negativeTitle, DialogInterface.OnClickListener onClickNegativeListener, String neutralTitle, DialogInterface.OnClickListener onClickNeutralListener, OnCanceledListener onCanceledListener);

    /**
     * Called when the user dismisses the message without choosing a button.
     */
    interface OnCanceledListener {
        void onCanceled();
    }
}
