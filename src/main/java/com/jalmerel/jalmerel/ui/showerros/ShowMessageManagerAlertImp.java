/*
 * Shows every message as an AppCompat AlertDialog. Each shorter overload fills its missing parts
 * with null and calls the next longer one, so building and showing the dialog happens in one
 * place, the eleven-argument overload. rootView is passed along but not used to build the dialog.
 */
package com.jalmerel.jalmerel.ui.showerros;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.jalmerel.jalmerel.R;

public class ShowMessageManagerAlertImp implements ShowMessageManager {

    @Override
    public void showMessage(Activity activity, ViewGroup rootView, String message) {
        // A message alone becomes an alert with no title and a single OK button.
        showMessage(activity, rootView, null, message);
    }

    @Override
    public void showMessage(Activity activity, ViewGroup rootView, String title, String message) {
        // The OK button gets no listener, so tapping it only closes the dialog.
        showMessage(activity, rootView, title, message, activity.getString(R.string.ok), null, null, null);
    }

    @Override
    public void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickPositiveListener, OnCanceledListener onCanceledListener) {
        showMessage(activity, rootView, title, message, positiveTitle, onClickPositiveListener, null, null, onCanceledListener);
    }

    @Override
    public void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickPositiveListener, String negativeTitle, DialogInterface.OnClickListener onClickNegativeListener) {
        showMessage(activity, rootView, title, message, positiveTitle, onClickPositiveListener, negativeTitle, onClickNegativeListener, null);
    }

    /**
     * Carries no Override annotation because this nine-argument form has no match in
     * ShowMessageManager. It adds the cancel callback to the two-button form.
     */
    public void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickPositiveListener, String negativeTitle, DialogInterface.OnClickListener onClickNegativeListener, OnCanceledListener onCanceledListener) {
        showMessage(activity, rootView, title, message, positiveTitle, onClickPositiveListener, negativeTitle, onClickNegativeListener, null, null, onCanceledListener);
    }

    @Override
    public void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickPositiveListener, String negativeTitle, DialogInterface.OnClickListener onClickNegativeListener, String neutralTitle, DialogInterface.OnClickListener onClickNeutralListener) {
        showMessage(activity, rootView, title, message, positiveTitle, onClickPositiveListener, negativeTitle, onClickNegativeListener, neutralTitle, onClickNeutralListener, null);
    }

    /**
     * Null arguments leave their part of the dialog out. The positive button is always added, even
     * when its title is null.
     */
    @Override
    public void showMessage(Activity activity, ViewGroup rootView, String title, String message, String positiveTitle, DialogInterface.OnClickListener onClickPositiveListener, String negativeTitle, DialogInterface.OnClickListener onClickNegativeListener, String neutralTitle, DialogInterface.OnClickListener onClickNeutralListener, final OnCanceledListener onCanceledListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // A null listener still gives a button that closes the dialog when tapped.
        builder.setPositiveButton(positiveTitle, onClickPositiveListener);
        // The negative and neutral buttons appear only when given a title, so a listener without a
        // title has no effect.
        if (negativeTitle != null) {
            builder.setNegativeButton(negativeTitle, onClickNegativeListener);
        }
        if (neutralTitle != null) {
            builder.setNeutralButton(neutralTitle, onClickNeutralListener);
        }

        AlertDialog dialog = builder.create();
        // Cancel fires on back or an outside tap and not on a button click, so the callback covers
        // only the leave-without-choosing case.
        if (onCanceledListener != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onCanceledListener.onCanceled();
                }
            });
        }
        // The dialog is shown right away and never returned, so callers can't dismiss it
        // themselves.
        dialog.show();
    }

}
