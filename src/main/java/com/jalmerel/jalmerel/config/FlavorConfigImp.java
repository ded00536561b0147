/*
 * Reads build-flavor settings from the app resources on every call, through the context
 * JalmeRelApp stores in onCreate, so none of these getters works before that has run.
 */
package com.jalmerel.jalmerel.config;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

/**
 * Settings of this build flavor, read from res/values/config.xml.
 */
public class FlavorConfigImp {

    public String getJalmeRelAPIHost() {
        return JalmeRelApp.getContext().getString(R.string.jalmerel_api_host);
    }

    public boolean showLogs() {
        return JalmeRelApp.getContext().getResources().getBoolean(R.bool.show_logs);
    }

    public String getGoogleSignServerClientId() {
        return JalmeRelApp.getContext().getString(R.string.google_sign_server_client_id);
    }
}
