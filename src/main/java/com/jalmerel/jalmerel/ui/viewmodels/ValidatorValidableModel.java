/*
 * Runs a model's validation and, on failure, shows only its first error message as an alert over
 * the given root view, returning whether the model passed.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;

public class ValidatorValidableModel {

    public Boolean validateViewModelAndShowErrors(ValidableModel viewModel, Activity activity, ViewGroup rootView) {
        if (!viewModel.isValid()) {

            ShowMessageManagerAlertImp showMessageAlertImp = new ShowMessageManagerAlertImp();
            // Assumes a failed model has at least one message; an empty list throws here.
            showMessageAlertImp.showMessage(activity, rootView, viewModel.getErrorMessages().get(0));

            return false;
        }

        return true;
    }
}
