/*
 * Opens RecoverPasswordActivity from the stored activity, with no extras and no result expected
 * back.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.RecoverPasswordActivity;

public class RecoverCommand implements ActionCommand {
    Activity activity;

    public RecoverCommand(Activity activity){
        this.activity = activity;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, RecoverPasswordActivity.class);
        this.activity.startActivity(intent);
    }
}
