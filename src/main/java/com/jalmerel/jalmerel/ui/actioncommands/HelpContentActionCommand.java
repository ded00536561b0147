/*
 * Opens the help content screen for one help item, passing its view model as an intent extra.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.HelpContentActivity;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemContentViewModel;

public class HelpContentActionCommand implements ActionCommand {

    private Activity activity;
    private HelpItemContentViewModel helpItemContentViewModel;

    public HelpContentActionCommand(Activity activity, HelpItemContentViewModel helpItemContentViewModel) {
        this.activity = activity;
        this.helpItemContentViewModel = helpItemContentViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, HelpContentActivity.class);
        // Unlike the other commands this key is camel case with no underscores; the help activity
        // must read exactly this string.
        intent.putExtra("paramHelpContentViewModel", helpItemContentViewModel);
        activity.startActivity(intent);
    }
}
