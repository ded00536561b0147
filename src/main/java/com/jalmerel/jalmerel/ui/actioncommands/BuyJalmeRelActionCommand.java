/*
 * Opens the purchase page from the buy_url string resource in whatever app handles ACTION_VIEW for
 * that address.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalmerel.jalmerel.R;

public class BuyJalmeRelActionCommand implements ActionCommand {

    private Activity activity;
    private String buyUrl;

    public BuyJalmeRelActionCommand(Activity activity) {
        this.activity = activity;
        // The address is read once here, so the activity must already give access to its resources
        // when the command is built.
        buyUrl = activity.getString(R.string.buy_url);
    }

    @Override
    public void execute() {

        String url = buyUrl;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }
}
