/*
 * Opens the tutorial activity with flags that reset the navigation stack above it.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.TutorialActivity;

public class AuthFlowActionCommand implements ActionCommand {

    private Activity activity;

    public AuthFlowActionCommand(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, TutorialActivity.class);
        // CLEAR_TOP finishes any activities above an existing tutorial instance in the task
        // instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
