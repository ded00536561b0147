/*
 * Opens ResultOkAddOwnerActivity with a simplified user view model as its only extra. The
 * constructor stores the references, and execute builds and starts the intent.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.owners.ResultOkAddOwnerActivity;
import com.jalmerel.jalmerel.ui.viewmodels.UserSimplifiedViewModel;

public class ResultOkAddOwnerActionCommand implements ActionCommand {

    private Activity activity;
    private UserSimplifiedViewModel userSimplifiedViewModel;

    public ResultOkAddOwnerActionCommand(Activity activity, UserSimplifiedViewModel userSimplifiedViewModel){
        this.activity = activity;
        this.userSimplifiedViewModel = userSimplifiedViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, ResultOkAddOwnerActivity.class);
        // The result screen must read the user back under this exact key.
        intent.putExtra("param_usersimplified", userSimplifiedViewModel);
        this.activity.startActivity(intent);
    }
}
