package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Hands a position to whichever maps or navigation app the user has, through a geo: intent.
 */
public class DirectionsActionComand implements ActionCommand {

    private Activity activity;
    private double latitude;
    private double longitude;

    public DirectionsActionComand(Activity activity, double latitude, double longitude) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void execute() {
        // Locale.US keeps the decimal point whatever the device language.
        String uri = String.format(Locale.US, "geo:%f,%f?q=%f,%f", latitude, longitude, latitude, longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(intent);
    }
}
