/*
 * Starts the drawer screen after a log in, with intent flags that reset the navigation stack above
 * it.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.DrawerActivity;

/**
 * Performs transition to DrawerActivity, from a successful log in.
 */
public class LoginOkActionCommand implements ActionCommand {
    Activity activity;

    public LoginOkActionCommand(Activity activity){
        this.activity = activity;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, DrawerActivity.class);
        // CLEAR_TOP finishes any activities above an existing DrawerActivity in its task and
        // brings that instance forward, and NEW_TASK starts it in a new task or in the existing
        // one for its affinity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
