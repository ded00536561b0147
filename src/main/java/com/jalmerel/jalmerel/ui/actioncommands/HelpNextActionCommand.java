/*
 * Routes a chosen help item to the matching screen. A menu item opens another help list, and a
 * content item opens HelpContentActionCommand. A fresh inner command is built on every execute
 * call.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;

import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemContentViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemMenuViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModel;

public class HelpNextActionCommand implements ActionCommand {
    private HelpItemViewModel helpItemViewModel;
    private Activity activity;

    public HelpNextActionCommand(HelpItemViewModel helpItemViewModel, Activity activity) {
        this.helpItemViewModel = helpItemViewModel;
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Stays null unless one of the two type checks below matches, so helpItemViewModel must be
        // a menu or content item before execute is called.
        ActionCommand actionCommand = null;

        if (helpItemViewModel instanceof HelpItemMenuViewModel) {
            HelpItemMenuViewModel helpItemMenuViewModel = (HelpItemMenuViewModel) helpItemViewModel;
            // The menu's own items and title become the next list screen, so each list entry can
            // again lead through this command to a deeper menu.
            actionCommand = new HelpListActionCommand(helpItemMenuViewModel.getItems(), helpItemMenuViewModel.getTitle(), this.activity);
        }
        else if(helpItemViewModel instanceof HelpItemContentViewModel) {
            actionCommand = new HelpContentActionCommand(activity, (HelpItemContentViewModel) this.helpItemViewModel);
        }

        actionCommand.execute();
    }

}
