/*
 * Opens LocateInMapActivity expecting a result back, and sends no extras.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.LocateInMapActivity;

public class LocateInMapActionCommand implements ActionCommand {
    Activity activity;
    int requestCode;

    public LocateInMapActionCommand(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, LocateInMapActivity.class);
        // The result comes back to the calling activity's onActivityResult tagged with this same
        // request code, which the caller must match there.
        this.activity.startActivityForResult(intent, this.requestCode);
    }

}
