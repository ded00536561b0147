/*
 * Opens HelpListActivity to show a list of help items under a title. The constructor only stores
 * the list, title and launching activity, and execute packs the first two into an intent.
 * HelpNextActionCommand builds one of these whenever a menu-type help item is chosen.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.HelpListActivity;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModel;

import java.io.Serializable;
import java.util.List;

public class HelpListActionCommand implements ActionCommand {
    private List<HelpItemViewModel> helpItemViewModels;
    private String title;
    private Activity activity;

    public HelpListActionCommand(List<HelpItemViewModel> helpItemViewModels, String title, Activity activity) {
        this.helpItemViewModels = helpItemViewModels;
        this.title = title;
        this.activity = activity;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, HelpListActivity.class);
        // The cast selects the Serializable overload of putExtra, and it only succeeds if the
        // concrete list class implements Serializable, such as ArrayList.
        intent.putExtra("paramListHelpItemsViewModels", (Serializable) this.helpItemViewModels);
        intent.putExtra("paramTitle", this.title);
        this.activity.startActivity(intent);
    }
}
